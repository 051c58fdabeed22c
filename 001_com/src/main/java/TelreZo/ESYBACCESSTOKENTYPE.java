/*
 * Type-safe enum holding a single default access-token constant with code 1, registered in slot 0
 * and printed by name.
 */
package TelreZo;

import java.io.Serializable;

public final class ESYBACCESSTOKENTYPE implements Serializable {
	public static final int _ACCESSTOKENTYPE_DEFAULT = 1;

	private static ESYBACCESSTOKENTYPE[] __values = new ESYBACCESSTOKENTYPE[1];

	public static final ESYBACCESSTOKENTYPE ACCESSTOKENTYPE_DEFAULT = new ESYBACCESSTOKENTYPE(0,
			_ACCESSTOKENTYPE_DEFAULT, "ACCESSTOKENTYPE_DEFAULT");

	public String toString() {
		return __T;
	}

	/**
	 * Private, so the one constant below is the only instance.
	 */
	private ESYBACCESSTOKENTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
