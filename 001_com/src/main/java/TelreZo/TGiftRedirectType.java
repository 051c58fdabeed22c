/*
 * Defines a fixed set of five named redirect kinds, each pairing an int code with a name that
 * toString returns, plus public int constants holding the same codes.
 */
package TelreZo;

import java.io.Serializable;

public final class TGiftRedirectType implements Serializable {
    private String __T;
    private int __value;
    // must be initialized before the instances below register themselves
    private static TGiftRedirectType[] __values = new TGiftRedirectType[5];
    public static final int _REDIRECT_NONE = 0;
    public static final TGiftRedirectType REDIRECT_NONE = new TGiftRedirectType(0, 0, "REDIRECT_NONE");
    public static final int _REDIRECT_GAME = 1;
    public static final TGiftRedirectType REDIRECT_GAME = new TGiftRedirectType(1, 1, "REDIRECT_GAME");
    public static final int _REDIRECT_URL = 2;
    public static final TGiftRedirectType REDIRECT_URL = new TGiftRedirectType(2, 2, "REDIRECT_URL");
    public static final int _REDIRECT_ZF = 3;
    public static final TGiftRedirectType REDIRECT_ZF = new TGiftRedirectType(3, 3, "REDIRECT_ZF");
    public static final int _REDIRECT_ZFGAME = 4;
    public static final TGiftRedirectType REDIRECT_ZFGAME = new TGiftRedirectType(4, 4, "REDIRECT_ZFGAME");

    /**
     * Index and value are equal for every instance, 0 to 4, and index is the slot in __values, so
     * adding a kind means raising that array's size from 5.
     */
    private TGiftRedirectType(int index, int value, String T) {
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
