/*
 * Type-safe enum of two sync item kinds, codes 0 and 1, each kept in the same-numbered slot of a
 * static table with its name for toString.
 */
package TelreZo;

import java.io.Serializable;

public final class ESYNCITEMTYPE implements Serializable {
	public static final int _SYNCITEMTYPE_GOURPJOINAPPLY = 0;
	public static final int _SYNCITEMTYPE_GOURPJOINIVITE = 1;

	private static ESYNCITEMTYPE[] __values = new ESYNCITEMTYPE[2];

	public static final ESYNCITEMTYPE SYNCITEMTYPE_GOURPJOINAPPLY = new ESYNCITEMTYPE(0,
			_SYNCITEMTYPE_GOURPJOINAPPLY, "SYNCITEMTYPE_GOURPJOINAPPLY");
	public static final ESYNCITEMTYPE SYNCITEMTYPE_GOURPJOINIVITE = new ESYNCITEMTYPE(1,
			_SYNCITEMTYPE_GOURPJOINIVITE, "SYNCITEMTYPE_GOURPJOINIVITE");

	public String toString() {
		return __T;
	}

	/**
	 * Stores its own reference into the table, so the array holds each constant once class
	 * initialization ends.
	 */
	private ESYNCITEMTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();

}
