/*
 * Holds one parsed record of three text fields (a logo name, one option and a hint), set and read
 * through plain accessors.
 */
package com.quadarex.dbhelper;

public class Game1 {
	String logoname;
	String op1;
	String hinttext;
	public String getHinttext() {
		return hinttext;
	}
	public void setHinttext(String hinttext) {
		this.hinttext = hinttext;
	}
	public String getLogoname() {
		return logoname;
	}
	public void setLogoname(String logoname) {
		this.logoname = logoname;
	}
	public String getOp1() {
		return op1;
	}
	public void setOp1(String op1) {
		this.op1 = op1;
	}
	

}
