/*
 * Pairs each group picture type code with a singleton object whose getValue returns that code and
 * whose toString returns its constant name.
 */
package BelbeRa;

import java.io.Serializable;

public final class EGROUPPICTYPE implements Serializable{
    private static EGROUPPICTYPE __values[] = new EGROUPPICTYPE[2];
    public static final int _EGROUPPICTYPE_FACE         = 1;    //头像
    /**
     * The first argument is the table slot (0) and the second is the code (1), so for this type
     * the slot number and the code are not the same.
     */
    public static final EGROUPPICTYPE EGROUPPICTYPE_FACE = new EGROUPPICTYPE(0, 1, "EGROUPPICTYPE_FACE");
    public static final int _EGROUPPICTYPE_COVER       = 2;   //封面
    public static final EGROUPPICTYPE EGROUPPICTYPE_COVER = new EGROUPPICTYPE(1, 2, "EGROUPPICTYPE_COVER");

    public int getValue()
    {
        return __value;
    }

    public String toString()
    {
        return __T;
    }

    private EGROUPPICTYPE(int index, int value, String s)
    {
        __T = new String();
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T;
    private int __value;
}
