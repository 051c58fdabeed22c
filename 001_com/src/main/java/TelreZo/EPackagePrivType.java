/*
 * Type-safe enum with two instances, each pairing an int code (1 or 2) with its name, which
 * toString returns.
 */
package TelreZo;

import java.io.Serializable;

public final class EPackagePrivType implements Serializable {
	public static final int _MAGIC_DIAMOND_PACKAGE = 1;
	public static final int _SUPER_QQ_PACKAGE = 2;

	/**
	 * Sized to the instance count; a third constant without enlarging it fails class
	 * initialization with an index error.
	 */
	private static EPackagePrivType[] __values = new EPackagePrivType[2];

	public static final EPackagePrivType MAGIC_DIAMOND_PACKAGE = new EPackagePrivType(0,
			_MAGIC_DIAMOND_PACKAGE, "MAGIC_DIAMOND_PACKAGE");
	public static final EPackagePrivType SUPER_QQ_PACKAGE = new EPackagePrivType(1,
			_SUPER_QQ_PACKAGE, "SUPER_QQ_PACKAGE");

	public String toString() {
		return __T;
	}

	private EPackagePrivType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();

}
