/*
 * Typed constants for whether confirmation is needed or not, each holding its int code and
 * printable name, registered by index in a static table.
 */
package TelreZo;

import java.io.Serializable;

public final class ENeedConfirmState implements Serializable {
    /**
     * 需要确认
     */
    static public final int _NCS_NEED = 0;

    /**
     * 不需要确认
     */
    static public final int _NCS_UNNEEDED = 1;

    /**
     * Two slots; declared before the constants so their constructors find it allocated.
     */
    private static ENeedConfirmState[] __values = new ENeedConfirmState[2];

    public static final ENeedConfirmState NCS_NEED = new ENeedConfirmState(0, _NCS_NEED, "NCS_NEED");
    public static final ENeedConfirmState NCS_UNNEEDED = new ENeedConfirmState(1, _NCS_UNNEEDED, "NCS_UNNEEDED");

    public String toString() {
        return name;
    }

    private ENeedConfirmState(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
