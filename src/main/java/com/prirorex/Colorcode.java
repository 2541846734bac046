/*
 * Holds four strings for one coloured list row, named after the text views they fill, with a
 * getter and setter for each.
 */
package com.prirorex;

public class Colorcode {
	String textView2 = null;
	String textView3 = null;
	String textView6 = null;
	String textView66 = null;

	/**
	 * This form leaves textView6 null, so gettextView6 returns null unless settextView6 is called
	 * later.
	 */
	public Colorcode(String textView2, String textView3, String textView66) {
		super();
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView66 = textView66;
	}

	/**
	 * Sets all four values in the order they appear in the parameter list.
	 */
	public Colorcode(String textView2, String textView3,String textView6, String textView66) {
		super();
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView6 = textView6;
		this.textView66 = textView66;
	}
	
	

	public String gettextView2() {
		return textView2;
	}

	public void settextView2(String code) {
		this.textView2 = code;
	}

	public String gettextView3() {
		return textView3;
	}

	public void settextView3(String name) {
		this.textView3 = name;
	}
	public String gettextView6() {
		return textView6;
	}

	public void settextView6(String name) {
		this.textView6 = name;
	}

	public String gettextView66() {
		return textView66;
	}

	public void settextView66(String name) {
		this.textView66 = name;
	}


}
