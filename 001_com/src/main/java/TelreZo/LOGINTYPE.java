/*
 * Represents the two login channels as fixed instances built at class loading, each pairing an int
 * code with its constant name.
 */
package TelreZo;

/** 登陆渠道 **/
public final class LOGINTYPE implements java.io.Serializable {

	/** 手Q **/
	public static final int _LOGINTYPE_QQ = 1;
	/** 手微信 **/
	public static final int _LOGINTYPE_WX = 2;

	private static LOGINTYPE[] values = new LOGINTYPE[2];

	/** 手Q **/
	public static final LOGINTYPE LOGINTYPE_QQ = new LOGINTYPE(0,_LOGINTYPE_QQ,"LOGINTYPE_QQ");
	/** 手微信 **/
	public static final LOGINTYPE LOGINTYPE_WX = new LOGINTYPE(1,_LOGINTYPE_WX,"LOGINTYPE_WX");

	public String toString() {
		return name;
	}

	// Implementation
	private LOGINTYPE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		values[seq] = this;
	}

	/**
	 * The constructor body runs after this initializer and replaces the empty string, so toString
	 * yields, for example, "LOGINTYPE_WX".
	 */
	private String name = new String();
	private int    value;
}
