/*
 * Represents normal versus pop-up message display as two fixed instances. They are created during
 * class loading in the order they are declared.
 */
package TelreZo;

public final class MSGSHOWMODE implements java.io.Serializable {

	/** 普通提示 **/
	public static final int _MSGSHOWMODE_NORMAL = 1;
	/** 弹窗提示 **/
	public static final int _MSGSHOWMODE_POP = 2;

	private static MSGSHOWMODE[] values = new MSGSHOWMODE[2];

	/** 普通提示 **/
	public static final MSGSHOWMODE MSGSHOWMODE_NORMAL = new MSGSHOWMODE(0,_MSGSHOWMODE_NORMAL,"MSGSHOWMODE_NORMAL");
	/** 弹窗提示 **/
	public static final MSGSHOWMODE MSGSHOWMODE_POP = new MSGSHOWMODE(1,_MSGSHOWMODE_POP,"MSGSHOWMODE_POP");

	/**
	 * Returns the constant name, such as "MSGSHOWMODE_POP", not the int code, so logs show names
	 * rather than numbers.
	 */
	public String toString() {
		return name;
	}

	// Implementation
	private MSGSHOWMODE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
