/*
 * Typed game-category constants whose int codes differ from their table positions: an
 * all-categories value of -1 plus four category codes, each instance kept by index in a static
 * table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 游戏分类
 *
 */
public final class EGameCategory implements Serializable {
    /**
     * 所有分类
     */
    static public final int _GC_ALL = -1;

    static public final int _GC_LEISURE = 147;
    static public final int _GC_CHESS = 148;
    static public final int _GC_RACING_CAR = 151;
    static public final int _GC_SHOOT = 149;

    /**
     * Slots follow declaration order rather than code order, so index 3 holds GC_RACING_CAR with
     * 151 while index 4 holds GC_SHOOT with 149.
     */
    private static EGameCategory[] __values = new EGameCategory[5];

    public static final EGameCategory GC_ALL = new EGameCategory(0, _GC_ALL, "GC_ALL");
    public static final EGameCategory GC_LEISURE = new EGameCategory(1, _GC_LEISURE, "GC_LEISURE");
    public static final EGameCategory GC_CHESS = new EGameCategory(2, _GC_CHESS, "GC_CHESS");
    public static final EGameCategory GC_RACING_CAR = new EGameCategory(3, _GC_RACING_CAR, "GC_RACING_CAR");
    public static final EGameCategory GC_SHOOT = new EGameCategory(4, _GC_SHOOT, "GC_SHOOT");

    public String toString() {
        return name;
    }

    private EGameCategory(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
