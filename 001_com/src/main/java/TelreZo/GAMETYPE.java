/*
 * Type-safe enum of two game kinds, HALL with code 1 and OUTSIDE with code 2, stored in slots 0
 * and 1 and printed by name.
 */
package TelreZo;

import java.io.Serializable;

public final class GAMETYPE implements Serializable {
	public static final int _GAMETYPE_HALL = 1;
	public static final int _GAMETYPE_OUTSIDE = 2;

	private static GAMETYPE[] __values = new GAMETYPE[2];

	public static final GAMETYPE GAMETYPE_HALL = new GAMETYPE(0, _GAMETYPE_HALL,
			"GAMETYPE_HALL");
	public static final GAMETYPE GAMETYPE_OUTSIDE = new GAMETYPE(1,
			_GAMETYPE_OUTSIDE, "GAMETYPE_OUTSIDE");

	public String toString() {
		return __T;
	}

	/**
	 * Fills its slot as each constant is built, in declaration order.
	 */
	private GAMETYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
