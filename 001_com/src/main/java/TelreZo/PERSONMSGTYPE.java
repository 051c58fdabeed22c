/*
 * Distinguishes text messages from shared-game private messages with two fixed instances, each
 * storing an int code and its constant name.
 */
package TelreZo;

/** 私聊消息类型 **/
public final class PERSONMSGTYPE implements java.io.Serializable {

	/** 文本消息类型 **/
	public static final int _PERSONMSGTYPE_TEXT = 1;
	/** 分享游戏消息 **/
	public static final int _PERSONMSGTYPE_SHAREGAME = 2;

	private static PERSONMSGTYPE[] values = new PERSONMSGTYPE[2];

	/** 文本消息类型 **/
	public static final PERSONMSGTYPE PERSONMSGTYPE_TEXT = new PERSONMSGTYPE(0,_PERSONMSGTYPE_TEXT,"PERSONMSGTYPE_TEXT");
	/** 分享游戏消息 **/
	public static final PERSONMSGTYPE PERSONMSGTYPE_SHAREGAME = new PERSONMSGTYPE(1,_PERSONMSGTYPE_SHAREGAME,"PERSONMSGTYPE_SHAREGAME");

	public String toString() {
		return name;
	}

	// Implementation
	private PERSONMSGTYPE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		// This runs while the class initializes. PERSONMSGTYPE_SHAREGAME, with seq 1 and code 2,
		// is stored in values[1].
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
