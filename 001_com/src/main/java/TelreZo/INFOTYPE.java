/*
 * Defines a closed set of info categories as typed constants, each pairing an int code with its
 * constant name. Class initialization builds the five instances in declaration order, and each
 * constructor registers itself in the values table at its seq slot.
 */
package TelreZo;

/** 信息类别 **/
public final class INFOTYPE implements java.io.Serializable {

	/** 精选 **/
	public static final int _INFO_SELECTION = 1;
	/** 攻略 **/
	public static final int _INFO_WALKTHROUGH = 2;
	/** 测评 **/
	public static final int _INFO_ASSESSMENT = 3;
	/** 新闻 **/
	public static final int _INFO_NEWS = 4;
	/** bbs **/
	public static final int _INFO_BBS = 5;

	/**
	 * This must be declared before the constants. Otherwise it would still be null when their
	 * constructors store into it, and class loading would fail.
	 */
	private static INFOTYPE[] values = new INFOTYPE[5];

	/** 精选 **/
	public static final INFOTYPE INFO_SELECTION = new INFOTYPE(0,_INFO_SELECTION,"INFO_SELECTION");
	/** 攻略 **/
	public static final INFOTYPE INFO_WALKTHROUGH = new INFOTYPE(1,_INFO_WALKTHROUGH,"INFO_WALKTHROUGH");
	/** 测评 **/
	public static final INFOTYPE INFO_ASSESSMENT = new INFOTYPE(2,_INFO_ASSESSMENT,"INFO_ASSESSMENT");
	/** 新闻 **/
	public static final INFOTYPE INFO_NEWS = new INFOTYPE(3,_INFO_NEWS,"INFO_NEWS");
	/** bbs **/
	public static final INFOTYPE INFO_BBS = new INFOTYPE(4,_INFO_BBS,"INFO_BBS");

	public int getValue() {
		return value;
	}

	public String toString() {
		return name;
	}

	// Implementation
	private INFOTYPE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
