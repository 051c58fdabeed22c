/*
 * Defines two request-type constants, each holding an integer code and a name that toString
 * returns.
 */
package TelreZo;

import java.io.Serializable;

public final class STARTREQTYPE implements Serializable {

	public static final int _STARTREQTYPE_NORMAL = 1;
	public static final int _STARTREQTYPE_CHECKUPDATE = 2;
	/**
	 * Declared before the constants because static initializers run in order; otherwise each
	 * constructor would write into a null array.
	 */
	private static STARTREQTYPE[] __values = new STARTREQTYPE[2];
	public static final STARTREQTYPE STARTREQTYPE_NORMAL = new STARTREQTYPE(0,
			_STARTREQTYPE_NORMAL, "STARTREQTYPE_NORMAL");
	public static final STARTREQTYPE STARTREQTYPE_CHECKUPDATE = new STARTREQTYPE(
			1, _STARTREQTYPE_CHECKUPDATE, "STARTREQTYPE_CHECKUPDATE");

	public String toString() {
		return __T;
	}

	private STARTREQTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
