/*
 * Type-safe enum of two constants, INIT with code 0 and SYNC with code 1; codes match table slots,
 * and toString yields the constant's name.
 */
package TelreZo;

import java.io.Serializable;

public final class ESYNCCONTECTTYPE implements Serializable {
	public static final int _ESYNCCONTECTTYPE_INIT = 0;
	public static final int _ESYNCCONTECTTYPE_SYNC = 1;

	/**
	 * Declared ahead of the constants so it exists when their constructors write into it.
	 */
	private static ESYNCCONTECTTYPE[] __values = new ESYNCCONTECTTYPE[2];

	public static final ESYNCCONTECTTYPE ESYNCCONTECTTYPE_INIT = new ESYNCCONTECTTYPE(0,
			_ESYNCCONTECTTYPE_INIT, "ESYNCCONTECTTYPE_INIT");
	public static final ESYNCCONTECTTYPE ESYNCCONTECTTYPE_SYNC = new ESYNCCONTECTTYPE(1,
			_ESYNCCONTECTTYPE_SYNC, "ESYNCCONTECTTYPE_SYNC");

	public String toString() {
		return __T;
	}

	private ESYNCCONTECTTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();

}
