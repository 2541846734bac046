package com.prirorex;

/**
 * Detail of the voter picked in Listbyfamily2.
 */
public class Listdetailphnonew extends Detail {
	@Override
	String[] voter() {
		return named(Listbyfamily2.Name);
	}

	@Override
	Class<?> back() {
		return Listbyfamily2.class;
	}

	@Override
	Class<?> list() {
		return Listbyfamily2.class;
	}
}
