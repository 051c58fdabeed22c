/*
 * Holds the hall and game login modes as two fixed instances, each storing its int code and the
 * name that toString returns.
 */
package TelreZo;

/** 登录模式 **/
public final class LOGINMODE implements java.io.Serializable {

	/** 大厅 **/
	public static final int _LOGINMODE_HALL = 1;
	/** 游戏 **/
	public static final int _LOGINMODE_GAME = 2;

	private static LOGINMODE[] values = new LOGINMODE[2];

	/** 大厅 **/
	public static final LOGINMODE LOGINMODE_HALL = new LOGINMODE(0,_LOGINMODE_HALL,"LOGINMODE_HALL");
	/** 游戏 **/
	public static final LOGINMODE LOGINMODE_GAME = new LOGINMODE(1,_LOGINMODE_GAME,"LOGINMODE_GAME");

	public String toString() {
		return name;
	}

	// Implementation
	private LOGINMODE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		// The slot index is the code minus one: LOGINMODE_GAME goes to slot 1 with code 2.
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
