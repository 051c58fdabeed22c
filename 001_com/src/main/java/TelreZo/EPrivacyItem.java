/*
 * Single-instance type-safe enum: PI_NEEDCONFIRM with code 1, stored in slot 0 of a one-element
 * table and printed by its name.
 */
package TelreZo;

import java.io.Serializable;

public final class EPrivacyItem implements Serializable {
	public static final int _PI_NEEDCONFIRM = 1;

	private static EPrivacyItem[] __values = new EPrivacyItem[1];

	public static final EPrivacyItem PI_NEEDCONFIRM = new EPrivacyItem(0,
			_PI_NEEDCONFIRM, "PI_NEEDCONFIRM");

	public String toString() {
		return __T;
	}

	private EPrivacyItem(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
