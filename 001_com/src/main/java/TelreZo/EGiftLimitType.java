/*
 * Typed constants for the two gift limit kinds, by time or by count, each holding its int code and
 * printable name.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 礼物限制类型
 *
 */
public final class EGiftLimitType implements Serializable {
    /**
     * 时间限制
     */
    static public final int _GLT_LIMIT_TIME = 1;

    /**
     * 数量限制
     */
    static public final int _GLT_LIMIT_COUNT = 2;

    private static EGiftLimitType[] __values = new EGiftLimitType[2];

    /**
     * Table index starts at 0 while codes start at 1, so slot 0 holds code 1 and slot 1 holds code
     * 2.
     */
    public static final EGiftLimitType GLT_LIMIT_TIME = new EGiftLimitType(0, _GLT_LIMIT_TIME, "GLT_LIMIT_TIME");
    public static final EGiftLimitType GLT_LIMIT_COUNT = new EGiftLimitType(1, _GLT_LIMIT_COUNT, "GLT_LIMIT_COUNT");

    public String toString() {
        return name;
    }

    private EGiftLimitType(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
