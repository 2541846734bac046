package com.prirorex;

/**
 * Detail of the voter picked in the phone list of Listbyaddress.
 */
public class Listdetailphno extends Detail {
	@Override
	String[] voter() {
		return named(Listbyaddress.Name);
	}

	@Override
	Class<?> back() {
		return Listbyaddress.class;
	}

	@Override
	Class<?> list() {
		return Listbyfamily2.class;
	}
}
