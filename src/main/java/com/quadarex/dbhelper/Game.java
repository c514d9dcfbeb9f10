package com.quadarex.dbhelper;

/**
 * One parsed row of a seven-field colon-separated level file, filled by ReadGames.getGame: the
 * three fields of Game1 (logo name, first option, hint text), three more options and the answer
 * letter (A to D).
 */
public class Game extends Game1 {
	String op2;
	String op3;
	String op4;
	/**
	 * Holds a letter of "ABCD". BeginnerTest maps it by position onto buttons ans1 to ans4.
	 */
	String ans;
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

}
