/*
 * Typed constants for male, female and an all-genders choice, each with its int code and printable
 * name, registered by index in a static table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 性别
 *
 */
public final class EGENDER implements Serializable {
    /**
     * 男性
     */
    static public final int _EG_MALE = 0;

    /**
     * 女性
     */
    static public final int _EG_FEMALE = 1;

    /**
     * 所有
     */
    static public final int _EG_ALL = 2;

    /**
     * Length 3 matches the constants; it must stay declared above them so the constructor finds it
     * allocated.
     */
    private static EGENDER[] __values = new EGENDER[3];

    public static final EGENDER EG_MALE = new EGENDER(0, _EG_MALE, "EG_MALE");
    public static final EGENDER EG_FEMALE = new EGENDER(1, _EG_FEMALE, "EG_FEMALE");
    public static final EGENDER EG_ALL = new EGENDER(2, _EG_ALL, "EG_ALL");

    public String toString() {
        return name;
    }

    private EGENDER(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
