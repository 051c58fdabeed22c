/*
 * Typed report IDs for creating, entering and leaving a domain, each pairing an int code with its
 * name and filed by index in a static table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 好友留入域报告ID类型
 *
 */
public final class ELBSPartyReportID implements Serializable {
    /**
     * 创建域
     */
    static public final int _ELBSPARTYREPORTID_CREATE = 1;

    /**
     * 进入域
     */
    static public final int _ELBSPARTYREPORTID_ENTER = 2;

    /**
     * 离开域
     */
    static public final int _ELBSPARTYREPORTID_EXIT = 3;

    /**
     * Codes run 1 to 3 but slots 0 to 2, so ELBSPARTYREPORTID_EXIT sits at slot 2 with code 3; the
     * array must precede the constants that fill it.
     */
    private static ELBSPartyReportID[] __values = new ELBSPartyReportID[3];

    public static final ELBSPartyReportID ELBSPARTYREPORTID_CREATE = new ELBSPartyReportID(0, _ELBSPARTYREPORTID_CREATE, "ELBSPARTYREPORTID_CREATE");
    public static final ELBSPartyReportID ELBSPARTYREPORTID_ENTER = new ELBSPartyReportID(1, _ELBSPARTYREPORTID_ENTER, "ELBSPARTYREPORTID_ENTER");
    public static final ELBSPartyReportID ELBSPARTYREPORTID_EXIT = new ELBSPartyReportID(2, _ELBSPARTYREPORTID_EXIT, "ELBSPARTYREPORTID_EXIT");

    public String toString() {
        return name;
    }

    private ELBSPartyReportID(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
