/*
 * Single-constant type-safe enum: SYNCKEYTYPE_GOURP with code 0 in slot 0, whose toString returns
 * that name.
 */
package TelreZo;

import java.io.Serializable;

public final class ESYNCKEYTYPE implements Serializable {
	public static final int _SYNCKEYTYPE_GOURP = 0;

	private static ESYNCKEYTYPE[] __values = new ESYNCKEYTYPE[1];

	public static final ESYNCKEYTYPE SYNCKEYTYPE_GOURP = new ESYNCKEYTYPE(0,
			_SYNCKEYTYPE_GOURP, "SYNCKEYTYPE_GOURP");

	public String toString() {
		return __T;
	}

	/**
	 * Called only by the static initializer below.
	 */
	private ESYNCKEYTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
