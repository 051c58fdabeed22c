/*
 * Typed constants for a hot word's trend: unchanged, rising or falling, each keeping its int code
 * and name and stored by index in a static table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 热词走势
 *
 */
public final class EHotwordTrend implements Serializable {
    /**
     * 0为趋势无变化
     */
    static public final int _NO_CHANGE = 0;

    /**
     * 1为趋势向上
     */
    static public final int _TREND_UP = 1;

    /**
     * 2为趋势降低
     */
    static public final int _TREND_DOWN = 2;

    /**
     * Three slots, filled in declaration order with codes 0, 1 and 2; must stay above the
     * constants.
     */
    private static EHotwordTrend[] __values = new EHotwordTrend[3];

    public static final EHotwordTrend NO_CHANGE = new EHotwordTrend(0, _NO_CHANGE, "NO_CHANGE");
    public static final EHotwordTrend TREND_UP = new EHotwordTrend(1, _TREND_UP, "TREND_UP");
    public static final EHotwordTrend TREND_DOWN = new EHotwordTrend(2, _TREND_DOWN, "TREND_DOWN");

    public String toString() {
        return name;
    }

    private EHotwordTrend(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
