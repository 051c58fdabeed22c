/*
 * Single-constant type-safe enum: FAT_VISITOR with code 0, stored in slot 0 and printed by its
 * name.
 */
package TelreZo;

import java.io.Serializable;

public final class FRIENDACTIONTYPE implements Serializable {
	public static final int _FAT_VISITOR = 0;

	/**
	 * One slot, filled when FAT_VISITOR is built during class initialization.
	 */
	private static FRIENDACTIONTYPE[] __values = new FRIENDACTIONTYPE[1];

	public static final FRIENDACTIONTYPE FAT_VISITOR = new FRIENDACTIONTYPE(0,
			_FAT_VISITOR, "FAT_VISITOR");

	public String toString() {
		return __T;
	}

	private FRIENDACTIONTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();

}
