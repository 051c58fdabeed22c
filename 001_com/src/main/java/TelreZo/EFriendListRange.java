/*
 * Typed constants for the range of relations to fetch: all, friends only or blacklist only, each
 * keeping its int code and the name toString prints.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 获取好友关系范围值
 *
 */
public final class EFriendListRange implements Serializable {
    /**
     * 所有关系
     */
    static public final int _FLR_ALL = 0;

    /**
     * 好友
     */
    static public final int _FLR_FRIENDLIST = 1;

    /**
     * 黑名单
     */
    static public final int _FLR_BLACKLIST = 2;

    private static EFriendListRange[] __values = new EFriendListRange[3];

    public static final EFriendListRange FLR_ALL = new EFriendListRange(0, _FLR_ALL, "FLR_ALL");
    public static final EFriendListRange FLR_FRIENDLIST = new EFriendListRange(1, _FLR_FRIENDLIST, "FLR_FRIENDLIST");
    public static final EFriendListRange FLR_BLACKLIST = new EFriendListRange(2, _FLR_BLACKLIST, "FLR_BLACKLIST");

    public String toString() {
        return name;
    }

    /**
     * Field initializers run before this body, so the passed name replaces the initial value of
     * name, and then the instance is filed at its index.
     */
    private EFriendListRange(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
