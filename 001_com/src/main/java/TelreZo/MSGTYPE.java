/*
 * Enumerates six message kinds as fixed instances, each pairing an int code from 1 to 6 with its
 * constant name. Static initialization runs top to bottom, so the values table exists before the
 * six constructors fill slots 0 through 5.
 */
package TelreZo;

/** 消息类型 **/
public final class MSGTYPE implements java.io.Serializable {

	/** 文本 **/
	public static final int _MSGTYPE_TEXT = 1;
	/** 链接 **/
	public static final int _MSGTYPE_LINK = 2;
	/** 游戏 **/
	public static final int _MSGTYPE_GAME = 3;
	/** 专题 **/
	public static final int _MSGTYPE_SUBJECT = 4;
	/** 礼包 **/
	public static final int _MSGTYPE_GIFT = 5;
	/** 分享游戏 **/
	public static final int _MSGTYPE_SHAREGAME = 6;

	/**
	 * Its length must equal the number of constants. The slot index is the code minus one, so
	 * MSGTYPE_SHAREGAME, with code 6, sits in slot 5.
	 */
	private static MSGTYPE[] values = new MSGTYPE[6];

	/** 文本 **/
	public static final MSGTYPE MSGTYPE_TEXT = new MSGTYPE(0,_MSGTYPE_TEXT,"MSGTYPE_TEXT");
	/** 链接 **/
	public static final MSGTYPE MSGTYPE_LINK = new MSGTYPE(1,_MSGTYPE_LINK,"MSGTYPE_LINK");
	/** 游戏 **/
	public static final MSGTYPE MSGTYPE_GAME = new MSGTYPE(2,_MSGTYPE_GAME,"MSGTYPE_GAME");
	/** 专题 **/
	public static final MSGTYPE MSGTYPE_SUBJECT = new MSGTYPE(3,_MSGTYPE_SUBJECT,"MSGTYPE_SUBJECT");
	/** 礼包 **/
	public static final MSGTYPE MSGTYPE_GIFT = new MSGTYPE(4,_MSGTYPE_GIFT,"MSGTYPE_GIFT");
	/** 分享游戏 **/
	public static final MSGTYPE MSGTYPE_SHAREGAME = new MSGTYPE(5,_MSGTYPE_SHAREGAME,"MSGTYPE_SHAREGAME");

	public String toString() {
		return name;
	}

	// Implementation
	private MSGTYPE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
