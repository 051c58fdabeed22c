/*
 * Type-safe enum of three game sources with codes 1, 2 and 3, kept in slots 0 to 2 of a static
 * table; toString returns the constant name.
 */
package TelreZo;

import java.io.Serializable;

public final class GAMESOURCE implements Serializable {
	public static final int _GAMESOURCE_OWN = 1;
	public static final int _GAMESOURCE_CP = 2;
	public static final int _GAMESOURCE_HAINA = 3;

	/**
	 * Three slots for three constants; here the index is the code minus one.
	 */
	private static GAMESOURCE[] __values = new GAMESOURCE[3];

	public static final GAMESOURCE GAMESOURCE_OWN = new GAMESOURCE(0,
			_GAMESOURCE_OWN, "GAMESOURCE_OWN");
	public static final GAMESOURCE GAMESOURCE_CP = new GAMESOURCE(1,
			_GAMESOURCE_CP, "GAMESOURCE_CP");
	public static final GAMESOURCE GAMESOURCE_HAINA = new GAMESOURCE(2,
			_GAMESOURCE_HAINA, "GAMESOURCE_HAINA");

	public String toString() {
		return __T;
	}

	private GAMESOURCE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();

}
