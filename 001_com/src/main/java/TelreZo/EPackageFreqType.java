/*
 * Type-safe enum of four package frequencies. Each constant carries an int code (1 to 4) and a
 * printable name, and registers itself by position in a static table.
 */
package TelreZo;

import java.io.Serializable;

public final class EPackageFreqType implements Serializable {
	public static final int _NORMAL_FREQ = 1;
	public static final int _EVERY_DAY_FREQ = 2;
	public static final int _EVERY_WEEK_FREQ = 3;
	public static final int _EVERY_MONTH_FREQ = 4;

	/**
	 * Must stay above the constants: static initializers run top to bottom, so a later declaration
	 * would still be null when the constructors store into it.
	 */
	private static EPackageFreqType[] __values = new EPackageFreqType[4];

	public static final EPackageFreqType NORMAL_FREQ = new EPackageFreqType(0,
			_NORMAL_FREQ, "NORMAL_FREQ");
	public static final EPackageFreqType EVERY_DAY_FREQ = new EPackageFreqType(1,
			_EVERY_DAY_FREQ, "EVERY_DAY_FREQ");
	public static final EPackageFreqType EVERY_WEEK_FREQ = new EPackageFreqType(2,
			_EVERY_WEEK_FREQ, "EVERY_WEEK_FREQ");
	public static final EPackageFreqType EVERY_MONTH_FREQ = new EPackageFreqType(3,
			_EVERY_MONTH_FREQ, "EVERY_MONTH_FREQ");

	public String toString() {
		return __T;
	}

	private EPackageFreqType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
