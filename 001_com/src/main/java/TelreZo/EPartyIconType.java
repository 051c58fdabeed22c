/*
 * Type-safe enum of two party icon kinds whose codes 0 and 1 equal their table indexes; toString
 * gives the constant's name.
 */
package TelreZo;

import java.io.Serializable;

public final class EPartyIconType implements Serializable {
	public static final int _E_PARTY_ICON_TYPE_ARK = 0;
	public static final int _E_PARTY_ICON_TYPE_SYB = 1;

	private static EPartyIconType[] __values = new EPartyIconType[2];

	public static final EPartyIconType E_PARTY_ICON_TYPE_ARK = new EPartyIconType(0,
			_E_PARTY_ICON_TYPE_ARK, "E_PARTY_ICON_TYPE_ARK");
	public static final EPartyIconType E_PARTY_ICON_TYPE_SYB = new EPartyIconType(1,
			_E_PARTY_ICON_TYPE_SYB, "E_PARTY_ICON_TYPE_SYB");

	public String toString() {
		return __T;
	}

	/**
	 * Runs once per constant during class initialization, filling the static array in declaration
	 * order.
	 */
	private EPartyIconType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private int __value;
	private String __T = new String();
}
