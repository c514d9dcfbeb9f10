package com.quadarex.dbhelper;

/**
 * One parsed row of a seven-field colon-separated level file, filled by ReadGames.getGame:
 * logo name, four options, the answer letter (A to D) and the hint text.
 */
public class Game {
	String logoname;
	String op1;
	String op2;
	String op3;
	String op4;
	String ans;
	String hinttext;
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
	public String getOp2() {
		return op2;
	}
	public void setOp2(String op2) {
		this.op2 = op2;
	}
	public String getOp3() {
		return op3;
	}
	public void setOp3(String op3) {
		this.op3 = op3;
	}
	public String getOp4() {
		return op4;
	}
	public void setOp4(String op4) {
		this.op4 = op4;
	}
	public String getAns() {
		return ans;
	}
	public void setAns(String ans) {
		this.ans = ans;
	}
	public String getHinttext() {
		return hinttext;
	}
	public void setHinttext(String hinttext) {
		this.hinttext = hinttext;
	}

}
