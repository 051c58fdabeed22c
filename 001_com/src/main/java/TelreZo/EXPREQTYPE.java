/*
 * Type-safe enum of two request kinds, GET with code 1 and VERIFY with code 2, each registered one
 * slot below its code and printed by name.
 */
package TelreZo;

import java.io.Serializable;

public final class EXPREQTYPE implements Serializable {
	public static final int _EXPREQTYPE_GET = 1;
	public static final int _EXPREQTYPE_VERIFY = 2;

	/**
	 * Length 2 matches the two constants.
	 */
	private static EXPREQTYPE[] __values = new EXPREQTYPE[2];

	public static final EXPREQTYPE EXPREQTYPE_GET = new EXPREQTYPE(0,
			_EXPREQTYPE_GET, "EXPREQTYPE_GET");
	public static final EXPREQTYPE EXPREQTYPE_VERIFY = new EXPREQTYPE(1,
			_EXPREQTYPE_VERIFY, "EXPREQTYPE_VERIFY");

	public String toString() {
		return __T;
	}

	private EXPREQTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();

}
