/*
 * Models offline and online as two fixed instances with codes 0 and 1, each registered in the
 * values table at the same index.
 */
package TelreZo;

public final class ONLINESTATE implements java.io.Serializable {

	/** 下线 **/
	public static final int _OS_OFFLINE = 0;
	/** 在线 **/
	public static final int _OS_ONLINE = 1;

	private static ONLINESTATE[] values = new ONLINESTATE[2];

	/** 下线 **/
	public static final ONLINESTATE OS_OFFLINE = new ONLINESTATE(0,_OS_OFFLINE,"OS_OFFLINE");
	/** 在线 **/
	public static final ONLINESTATE OS_ONLINE = new ONLINESTATE(1,_OS_ONLINE,"OS_ONLINE");

	/**
	 * Yields the name, so OS_ONLINE prints as "OS_ONLINE" rather than 1.
	 */
	public String toString() {
		return name;
	}

	// Implementation
	private ONLINESTATE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
