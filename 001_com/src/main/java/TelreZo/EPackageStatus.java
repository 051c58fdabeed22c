/*
 * Type-safe enum of eight package states whose int codes run 0 to 7 and match each instance's
 * table index, unlike the 1-based codes of the neighbouring package enums. The constructor stores
 * the code, the name returned by toString, and the instance itself in a shared array.
 */
package TelreZo;

import java.io.Serializable;

public final class EPackageStatus implements Serializable {
	public static final int _PS_NOT_RECEIVED = 0;
	public static final int _PS_RECEIVED = 1;
	public static final int _PS_USE_UP = 2;
	public static final int _PS_LEVEL_UNAVAILABLE = 3;
	public static final int _PS_TIME_NOT_REACHED = 4;
	public static final int _PS_TIME_EXPIRED = 5;
	public static final int _PS_GIFT_EXHAUSTED = 6;
	public static final int _PS_TRIED = 7;

	/**
	 * Eight slots, one per constant below; index and code coincide here, so slot n holds the state
	 * with code n.
	 */
	private static EPackageStatus[] __values = new EPackageStatus[8];

	public static final EPackageStatus PS_NOT_RECEIVED = new EPackageStatus(0,
			_PS_NOT_RECEIVED, "PS_NOT_RECEIVED");
	public static final EPackageStatus PS_RECEIVED = new EPackageStatus(1,
			_PS_RECEIVED, "PS_RECEIVED");
	public static final EPackageStatus PS_USE_UP = new EPackageStatus(2,
			_PS_USE_UP, "PS_USE_UP");
	public static final EPackageStatus PS_LEVEL_UNAVAILABLE = new EPackageStatus(3,
			_PS_LEVEL_UNAVAILABLE, "PS_LEVEL_UNAVAILABLE");
	public static final EPackageStatus PS_TIME_NOT_REACHED = new EPackageStatus(4,
			_PS_TIME_NOT_REACHED, "PS_TIME_NOT_REACHED");
	public static final EPackageStatus PS_TIME_EXPIRED = new EPackageStatus(5,
			_PS_TIME_EXPIRED, "PS_TIME_EXPIRED");
	public static final EPackageStatus PS_GIFT_EXHAUSTED = new EPackageStatus(6,
			_PS_GIFT_EXHAUSTED, "PS_GIFT_EXHAUSTED");
	public static final EPackageStatus PS_TRIED = new EPackageStatus(7, _PS_TRIED,
			"PS_TRIED");

	public String toString() {
		return __T;
	}

	private EPackageStatus(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	/**
	 * The empty-string initializer runs before the constructor body, which then overwrites it with
	 * the constant's name.
	 */
	private String __T = new String();

}
