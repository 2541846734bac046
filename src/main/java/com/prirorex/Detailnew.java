package com.prirorex;

/**
 * Detail of the voter picked in Listbyfamily.
 */
public class Detailnew extends Detail {
	@Override
	String[] voter() {
		return new String[] { Listbyfamily.bothno, Listbyfamily.idnew };
	}

	@Override
	Class<?> back() {
		return Listbyfamily.class;
	}

	@Override
	Class<?> list() {
		return Listbyfamily1.class;
	}
}
