/*
 * Holds three strings for one list row, textView2, textView4 and textView66, each with a getter
 * and setter.
 */
package com.prirorex;

public class Colorcodelistbylist {
	String textView2 = null;
	String textView4 = null;
	String textView3 = null;
	String textView66 = null;
	
	/**
	 * Values are stored in the order given.
	 */
	public Colorcodelistbylist(String textView2, String textView4, String textView66) {
		super();
		this.textView2 = textView2;
		this.textView4 = textView4;
		this.textView66 = textView66;
	}

	

	public String gettextView2() {
		return textView2;
	}

	public void settextView2(String code) {
		this.textView2 = code;
	}

	public String gettextView4() {
		return textView4;
	}

	public void settextView4(String name) {
		this.textView4 = name;
	}

	public String gettextView66() {
		return textView66;
	}

	public void settextView66(String name) {
		this.textView66 = name;
	}


}
