/*
 * Typed constants for four game-liking levels ordered from none to super love, each holding its
 * int code and name and registered by index in a static table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 游戏喜爱等级
 *
 */
public final class EGameEnjoyLevel implements Serializable {
    /**
     * 无
     */
    static public final int _GEL_NO_ENJOY = 0;

    /**
     * 弱
     */
    static public final int _GEL_WEAK_ENJOY = 1;

    /**
     * 强
     */
    static public final int _GEL_STRONG_ENJOY = 2;

    /**
     * 超级喜爱
     */
    static public final int _GEL_SUPER_LOVE = 3;

    /**
     * Length 4 fixes how many constants may be created; it sits above them because static fields
     * initialize top to bottom.
     */
    private static EGameEnjoyLevel[] __values = new EGameEnjoyLevel[4];

    public static final EGameEnjoyLevel GEL_NO_ENJOY = new EGameEnjoyLevel(0, _GEL_NO_ENJOY, "GEL_NO_ENJOY");
    public static final EGameEnjoyLevel GEL_WEAK_ENJOY = new EGameEnjoyLevel(1, _GEL_WEAK_ENJOY, "GEL_WEAK_ENJOY");
    public static final EGameEnjoyLevel GEL_STRONG_ENJOY = new EGameEnjoyLevel(2, _GEL_STRONG_ENJOY, "GEL_STRONG_ENJOY");
    public static final EGameEnjoyLevel GEL_SUPER_LOVE = new EGameEnjoyLevel(3, _GEL_SUPER_LOVE, "GEL_SUPER_LOVE");

    public String toString() {
        return name;
    }

    /**
     * Here index and value coincide, 0 through 3.
     */
    private EGameEnjoyLevel(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
