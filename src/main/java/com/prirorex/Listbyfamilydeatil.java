package com.prirorex;

/**
 * Detail of the voter picked in Listbyfamily1 or Listbyfamilyforlist.
 */
public class Listbyfamilydeatil extends Detail {
	@Override
	String[] voter() {
		return named(Listbyfamilyforlist.Name);
	}

	@Override
	Class<?> back() {
		return Listbyfamilyforlist.class;
	}

	@Override
	Class<?> list() {
		return Listbyfamilyforlist.class;
	}
}
