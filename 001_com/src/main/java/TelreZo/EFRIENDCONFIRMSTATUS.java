/*
 * Typed constants for the three friend-request states, each holding its int code and a name for
 * toString, and each stored by its constructor into a shared static table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 请求好友状态
 *
 */
public final class EFRIENDCONFIRMSTATUS implements Serializable {
    /**
     * 好友初始状态
     */
    static public final int _FCS_INIT = 0;

    /**
     * 允许
     */
    static public final int _FCS_ALLOW = 1;

    /**
     * 拒绝
     */
    static public final int _FCS_REFUSE = 2;

    /**
     * Sized to the three constants; a fourth constant added without growing this array would throw
     * ArrayIndexOutOfBoundsException during class initialization.
     */
    private static EFRIENDCONFIRMSTATUS[] __values = new EFRIENDCONFIRMSTATUS[3];

    public static final EFRIENDCONFIRMSTATUS FCS_INIT = new EFRIENDCONFIRMSTATUS(0, _FCS_INIT, "FCS_INIT");
    public static final EFRIENDCONFIRMSTATUS FCS_ALLOW = new EFRIENDCONFIRMSTATUS(1, _FCS_ALLOW, "FCS_ALLOW");
    public static final EFRIENDCONFIRMSTATUS FCS_REFUSE = new EFRIENDCONFIRMSTATUS(2, _FCS_REFUSE, "FCS_REFUSE");

    public String toString() {
        return name;
    }

    private EFRIENDCONFIRMSTATUS(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
