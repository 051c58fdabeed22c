/*
 * Type-safe enum with one constant, ESCYNCCONTINUEFLAG_GROUP, code 1; its private constructor
 * places it in slot 0 and keeps its name for toString.
 */
package TelreZo;

import java.io.Serializable;

public final class ESCYNCCONTINUEFLAG implements Serializable {
	public static final int _ESCYNCCONTINUEFLAG_GROUP = 1;

	/**
	 * One slot only, so any further constant needs a larger array.
	 */
	private static ESCYNCCONTINUEFLAG[] __values = new ESCYNCCONTINUEFLAG[1];

	public static final ESCYNCCONTINUEFLAG ESCYNCCONTINUEFLAG_GROUP = new ESCYNCCONTINUEFLAG(0,
			_ESCYNCCONTINUEFLAG_GROUP, "ESCYNCCONTINUEFLAG_GROUP");

	public String toString() {
		return __T;
	}

	private ESCYNCCONTINUEFLAG(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
