/*
 * Type-safe enum of three server kinds whose codes are 1, 2 and 4, not consecutive; table slots
 * still run 0 to 2 in declaration order.
 */
package TelreZo;

import java.io.Serializable;

public final class GAMESVRTYPE implements Serializable {
	public static final int _GAMESVRTYPE_OWN = 1;
	public static final int _GAMESVRTYPE_CO = 2;
	public static final int _GAMESVRTYPE_OPEN = 4;

	private static GAMESVRTYPE[] __values = new GAMESVRTYPE[3];

	public static final GAMESVRTYPE GAMESVRTYPE_OWN = new GAMESVRTYPE(0,
			_GAMESVRTYPE_OWN, "GAMESVRTYPE_OWN");
	public static final GAMESVRTYPE GAMESVRTYPE_CO = new GAMESVRTYPE(1,
			_GAMESVRTYPE_CO, "GAMESVRTYPE_CO");
	/**
	 * Slot 2 but code 4, so the code cannot serve as an index into the table.
	 */
	public static final GAMESVRTYPE GAMESVRTYPE_OPEN = new GAMESVRTYPE(2,
			_GAMESVRTYPE_OPEN, "GAMESVRTYPE_OPEN");

	public String toString() {
		return __T;
	}

	private GAMESVRTYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
