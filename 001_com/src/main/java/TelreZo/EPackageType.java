/*
 * Type-safe enum of four package kinds with int codes 1 to 4 and a name for toString; instances
 * occupy table slots 0 to 3, one below their code.
 */
package TelreZo;

import java.io.Serializable;

public final class EPackageType implements Serializable {
	public static final int _NORMAL_PACKAGE = 1;
	public static final int _VALUE_BASE_PACKAGE = 2;
	public static final int _LOGIN_PACKAGE = 3;
	public static final int _ROLLING_PACKAGE = 4;

	private static EPackageType[] __values = new EPackageType[4];

	public static final EPackageType NORMAL_PACKAGE = new EPackageType(0,
			_NORMAL_PACKAGE, "NORMAL_PACKAGE");
	public static final EPackageType VALUE_BASE_PACKAGE = new EPackageType(1,
			_VALUE_BASE_PACKAGE, "VALUE_BASE_PACKAGE");
	public static final EPackageType LOGIN_PACKAGE = new EPackageType(2,
			_LOGIN_PACKAGE, "LOGIN_PACKAGE");
	public static final EPackageType ROLLING_PACKAGE = new EPackageType(3,
			_ROLLING_PACKAGE, "ROLLING_PACKAGE");

	public String toString() {
		return __T;
	}

	/**
	 * Index and value are separate arguments: index is the table slot and value the code, so slot
	 * 0 holds code 1.
	 */
	private EPackageType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
