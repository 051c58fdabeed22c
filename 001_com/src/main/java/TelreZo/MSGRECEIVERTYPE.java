/*
 * Names the two ways a message receiver is addressed, by device or by uin, as fixed instances that
 * each hold an int code and a constant name.
 */
package TelreZo;

/** 接收者类型 **/
public final class MSGRECEIVERTYPE implements java.io.Serializable {

	/** 设备号发送 **/
	public static final int _MSGRECEIVERTYPE_DEVICE = 1;
	/** uin发送 **/
	public static final int _MSGRECEIVERTYPE_UIN = 2;

	private static MSGRECEIVERTYPE[] values = new MSGRECEIVERTYPE[2];

	/** 设备号发送 **/
	public static final MSGRECEIVERTYPE MSGRECEIVERTYPE_DEVICE = new MSGRECEIVERTYPE(0,_MSGRECEIVERTYPE_DEVICE,"MSGRECEIVERTYPE_DEVICE");
	/** uin发送 **/
	public static final MSGRECEIVERTYPE MSGRECEIVERTYPE_UIN = new MSGRECEIVERTYPE(1,_MSGRECEIVERTYPE_UIN,"MSGRECEIVERTYPE_UIN");

	public String toString() {
		return name;
	}

	// Implementation
	private MSGRECEIVERTYPE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		// MSGRECEIVERTYPE_UIN has seq 1 and code 2, so it lands in values[1].
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
