/*
 * Distinguishes system contacts from private-chat contacts with two fixed instances. Each
 * constructor stores its code and name, then registers the instance at its seq slot in values.
 */
package TelreZo;

public final class MSGCONTACTTYPE implements java.io.Serializable {

	/** 系统 **/
	public static final int _MSGCONTACTTYPE_SYS = 1;
	/** 私聊对象 **/
	public static final int _MSGCONTACTTYPE_PERSON = 2;

	/**
	 * This is sized to the constant count, so adding a third constant means enlarging it, or that
	 * constructor throws.
	 */
	private static MSGCONTACTTYPE[] values = new MSGCONTACTTYPE[2];

	/** 系统 **/
	public static final MSGCONTACTTYPE MSGCONTACTTYPE_SYS = new MSGCONTACTTYPE(0,_MSGCONTACTTYPE_SYS,"MSGCONTACTTYPE_SYS");
	/** 私聊对象 **/
	public static final MSGCONTACTTYPE MSGCONTACTTYPE_PERSON = new MSGCONTACTTYPE(1,_MSGCONTACTTYPE_PERSON,"MSGCONTACTTYPE_PERSON");

	public String toString() {
		return name;
	}

	// Implementation
	private MSGCONTACTTYPE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
