package com.prirorex;

/**
 * Holds four strings named after the views they fill. The three-argument constructor leaves
 * textView6 null.
 */
public class Colorcode {
	String textView2 = null;
	String textView3 = null;
	String textView6 = null;
	String textView66 = null;

	public Colorcode(String code, String name, String name2) {
		super();
		this.textView2 = code;
		this.textView3 = name;
		this.textView66 = name2;
	}

	public Colorcode(String code, String name,String name6, String name2) {
		super();
		this.textView2 = code;
		this.textView3 = name;
		this.textView6 = name6;
		this.textView66 = name2;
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
