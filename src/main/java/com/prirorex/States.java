package com.prirorex;

/**
 * One booth row of a checkbox list: its code, the name shown and whether it is ticked.
 */
public class States {
	String code = null;
	String name = null;
	boolean selected = false;

	public States(String code, String name, boolean selected) {
		this.code = code;
		this.name = name;
		this.selected = selected;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
