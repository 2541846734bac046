package com.prirorex;

/**
 * Detail of the voter picked in ListofList.
 */
public class Listdetails extends Detail {
	@Override
	String[] voter() {
		return new String[] { ListofList.bothno, ListofList.idnew };
	}

	@Override
	Class<?> back() {
		return ListofList.class;
	}

	@Override
	Class<?> list() {
		return Listbyfamilyforlist.class;
	}
}
