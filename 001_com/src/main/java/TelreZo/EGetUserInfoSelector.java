/*
 * Bit-flag selectors naming which parts of a user's information to fetch: recently played games,
 * space visitors, space status, follow state, new feed items and period group. Every code is a
 * separate bit, so several can be OR-ed into one int; each typed instance carries one flag, its
 * name and a slot in a static table.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 获取用户信息选择器
 *
 */
public final class EGetUserInfoSelector implements Serializable {
    /**
     * 最近玩过的游戏
     */
    static public final int _EUSERINFO_RECENTPLAYGAME = 0x01;

    /**
     * 空间的浏览者
     */
    static public final int _EUSERINFO_VISITOR = 0x02;

    /**
     * 空间的状态
     */
    static public final int _EUSERINFO_OUTLINE = 0x04;

    /**
     * 关注状态（是否关注发起查询的好友、该用户是否被发起查询的好友关注）
     */
    static public final int _EUSERINFO_FOLLOW = 0x08;

    /**
     * 新鲜事
     */
    static public final int _EUSERINFO_NEW_FEED = 0x10;

    /**
     * 用户分组标识
     */
    static public final int _EUSERINFO_PERIOD_GROUP = 0x20;

    /**
     * Indexes 0 to 5 track declaration order, and each holds code 1 << index.
     */
    private static EGetUserInfoSelector[] __values = new EGetUserInfoSelector[6];

    /**
     * Asking for recent games plus follow state gives 0x01 | 0x08 = 0x09; 0x09 & 0x04 is 0, so
     * space status is not selected.
     */
    public static final EGetUserInfoSelector EUSERINFO_RECENTPLAYGAME = new EGetUserInfoSelector(0, _EUSERINFO_RECENTPLAYGAME, "EUSERINFO_RECENTPLAYGAME");
    public static final EGetUserInfoSelector EUSERINFO_VISITOR = new EGetUserInfoSelector(1, _EUSERINFO_VISITOR, "EUSERINFO_VISITOR");
    public static final EGetUserInfoSelector EUSERINFO_OUTLINE = new EGetUserInfoSelector(2, _EUSERINFO_OUTLINE, "EUSERINFO_OUTLINE");
    public static final EGetUserInfoSelector EUSERINFO_FOLLOW = new EGetUserInfoSelector(3, _EUSERINFO_FOLLOW, "EUSERINFO_FOLLOW");
    public static final EGetUserInfoSelector EUSERINFO_NEW_FEED = new EGetUserInfoSelector(4, _EUSERINFO_NEW_FEED, "EUSERINFO_NEW_FEED");
    public static final EGetUserInfoSelector EUSERINFO_PERIOD_GROUP = new EGetUserInfoSelector(5, _EUSERINFO_PERIOD_GROUP, "EUSERINFO_PERIOD_GROUP");

    public String toString() {
        return name;
    }

    private EGetUserInfoSelector(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
