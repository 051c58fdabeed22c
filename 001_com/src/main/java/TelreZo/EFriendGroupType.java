/*
 * Typed constants for six friend grouping states, from none through friend list and blacklist to
 * the confirm and invite stages; each instance keeps its int code and display name and registers
 * itself in a static table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 好友分组类型
 *
 */
public final class EFriendGroupType implements Serializable {
    /**
     * 好友为none状态
     */
    static public final int _FGT_NONE = 0;

    /**
     * 好友列表
     */
    static public final int _FGT_FRIENDLIST = 1;

    /**
     * 黑名单好友
     */
    static public final int _FGT_BLACKLIST = 2;

    /**
     * 需要确认的好友请求
     */
    static public final int _FGT_NEEDCONFIRM = 3;

    /**
     * 需要发送给对方的邀请
     */
    static public final int _FGT_NEEDINVITE = 4;

    /**
     * 已经邀请
     */
    static public final int _FGT_HAVEINVITED = 5;

    /**
     * Initialized before the six constants below, because each constructor stores into it; moved
     * after them, it would still be null at that moment.
     */
    private static EFriendGroupType[] __values = new EFriendGroupType[6];

    public static final EFriendGroupType FGT_NONE = new EFriendGroupType(0, _FGT_NONE, "FGT_NONE");
    public static final EFriendGroupType FGT_FRIENDLIST = new EFriendGroupType(1, _FGT_FRIENDLIST, "FGT_FRIENDLIST");
    public static final EFriendGroupType FGT_BLACKLIST = new EFriendGroupType(2, _FGT_BLACKLIST, "FGT_BLACKLIST");
    public static final EFriendGroupType FGT_NEEDCONFIRM = new EFriendGroupType(3, _FGT_NEEDCONFIRM, "FGT_NEEDCONFIRM");
    public static final EFriendGroupType FGT_NEEDINVITE = new EFriendGroupType(4, _FGT_NEEDINVITE, "FGT_NEEDINVITE");
    public static final EFriendGroupType FGT_HAVEINVITED = new EFriendGroupType(5, _FGT_HAVEINVITED, "FGT_HAVEINVITED");

    public String toString() {
        return name;
    }

    /**
     * Index picks the slot in __values while value is the code; here both run 0 to 5 in step.
     */
    private EFriendGroupType(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
