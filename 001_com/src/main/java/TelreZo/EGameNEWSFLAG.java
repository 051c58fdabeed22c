/*
 * Bit-flag constants describing a game post: pinned, featured, newest, hot, locked, has picture,
 * poll and includes creator. Each value is its own single bit, so several can be OR-ed into one
 * int and tested back with &, while each typed instance holds one flag, the name toString returns
 * and a slot in a static table.
 */
package TelreZo;

import java.io.Serializable;

public final class EGameNEWSFLAG implements Serializable {
    /**
     * 置顶贴
     */
    static public final int _EGameNEWSFLAG_DING = 0x01;

    /**
     * 精华贴
     */
    static public final int _EGameNEWSFLAG_JIHUA = 0x02;

    /**
     * 最新贴
     */
    static public final int _EGameNEWSFLAG_NEW = 0x04;

    /**
     * 热贴
     */
    static public final int _EGameNEWSFLAG_HOT = 0x08;

    /**
     * 锁贴
     */
    static public final int _EGameNEWSFLAG_LOCK = 0x10;

    /**
     * 包含图片
     */
    static public final int _EGameNEWSFLAG_PIC = 0x20;

    /**
     * 投票贴
     */
    static public final int _EGameNEWSFLAG_VOTE = 0x40;

    /**
     * 包含楼主
     */
    static public final int _EGameNEWSFLAG_CREATOR = 0x80;

    /**
     * Positions 0 to 7 follow declaration order, and the code at position n is 1 shifted left by
     * n; position 5, for example, holds 0x20.
     */
    private static EGameNEWSFLAG[] __values = new EGameNEWSFLAG[8];

    /**
     * OR-ing codes keeps them apart: _EGameNEWSFLAG_DING | _EGameNEWSFLAG_PIC gives 0x21, and 0x21
     * & 0x20 is nonzero, so the picture flag reads back.
     */
    public static final EGameNEWSFLAG EGameNEWSFLAG_DING = new EGameNEWSFLAG(0, _EGameNEWSFLAG_DING, "EGameNEWSFLAG_DING");
    public static final EGameNEWSFLAG EGameNEWSFLAG_JIHUA = new EGameNEWSFLAG(1, _EGameNEWSFLAG_JIHUA, "EGameNEWSFLAG_JIHUA");
    public static final EGameNEWSFLAG EGameNEWSFLAG_NEW = new EGameNEWSFLAG(2, _EGameNEWSFLAG_NEW, "EGameNEWSFLAG_NEW");
    public static final EGameNEWSFLAG EGameNEWSFLAG_HOT = new EGameNEWSFLAG(3, _EGameNEWSFLAG_HOT, "EGameNEWSFLAG_HOT");
    public static final EGameNEWSFLAG EGameNEWSFLAG_LOCK = new EGameNEWSFLAG(4, _EGameNEWSFLAG_LOCK, "EGameNEWSFLAG_LOCK");
    public static final EGameNEWSFLAG EGameNEWSFLAG_PIC = new EGameNEWSFLAG(5, _EGameNEWSFLAG_PIC, "EGameNEWSFLAG_PIC");
    public static final EGameNEWSFLAG EGameNEWSFLAG_VOTE = new EGameNEWSFLAG(6, _EGameNEWSFLAG_VOTE, "EGameNEWSFLAG_VOTE");
    public static final EGameNEWSFLAG EGameNEWSFLAG_CREATOR = new EGameNEWSFLAG(7, _EGameNEWSFLAG_CREATOR, "EGameNEWSFLAG_CREATOR");

    public String toString() {
        return name;
    }

    private EGameNEWSFLAG(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
