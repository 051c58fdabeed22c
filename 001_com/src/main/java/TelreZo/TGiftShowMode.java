/*
 * Defines two named show modes, display at code 0 and hide at code 1, each also exposed as an int
 * constant, with toString returning the name.
 */
package TelreZo;

import java.io.Serializable;

public final class TGiftShowMode implements Serializable {
    private String __T;
    private int __value;
    // must be initialized before the instances below register themselves
    private static TGiftShowMode[] __values = new TGiftShowMode[2];
    public static final int _GIFT_DETAIL_DISPLAY = 0;
    public static final TGiftShowMode GIFT_DETAIL_DISPLAY = new TGiftShowMode(0, 0, "GIFT_DETAIL_DISPLAY");
    public static final int _GIFT_DETAIL_HIDE = 1;
    public static final TGiftShowMode GIFT_DETAIL_HIDE = new TGiftShowMode(1, 1, "GIFT_DETAIL_HIDE");

    /**
     * Stores the instance at __values[index]; the array has exactly two slots, so adding a mode
     * means enlarging it.
     */
    private TGiftShowMode(int index, int value, String T) {
        this.__T = new String();
        this.__T = T;
        this.__value = value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
