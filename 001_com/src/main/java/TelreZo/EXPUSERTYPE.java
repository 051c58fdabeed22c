/*
 * Type-safe enum of two user kinds, NORMAL (1) and GAMEVIP (2); the constructor records each in
 * slot code minus one and keeps its name for toString.
 */
package TelreZo;

import java.io.Serializable;

public final class EXPUSERTYPE implements Serializable {
	public static final int _EXPUSERTYPE_NORMAL = 1;
	public static final int _EXPUSERTYPE_GAMEVIP = 2;

	private static EXPUSERTYPE[] __values = new EXPUSERTYPE[2];

	public static final EXPUSERTYPE EXPUSERTYPE_NORMAL = new EXPUSERTYPE(0,
			_EXPUSERTYPE_NORMAL, "EXPUSERTYPE_NORMAL");
	public static final EXPUSERTYPE EXPUSERTYPE_GAMEVIP = new EXPUSERTYPE(1,
			_EXPUSERTYPE_GAMEVIP, "EXPUSERTYPE_GAMEVIP");

	public String toString() {
		return __T;
	}

	/**
	 * Private, so these two constants are the only instances.
	 */
	private EXPUSERTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();

}
