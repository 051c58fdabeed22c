/*
 * Type-safe enum with one constant, EXPIDENTTYPE_GREY, code 1; the private constructor puts it in
 * slot 0 and keeps its name for toString.
 */
package TelreZo;

import java.io.Serializable;

public final class EXPIDENTTYPE implements Serializable {
	public static final int _EXPIDENTTYPE_GREY = 1;

	private static EXPIDENTTYPE[] __values = new EXPIDENTTYPE[1];

	public static final EXPIDENTTYPE EXPIDENTTYPE_GREY = new EXPIDENTTYPE(0,
			_EXPIDENTTYPE_GREY, "EXPIDENTTYPE_GREY");

	public String toString() {
		return __T;
	}

	private EXPIDENTTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();

}
