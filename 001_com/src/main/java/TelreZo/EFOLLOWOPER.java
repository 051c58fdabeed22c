/*
 * Typed constants for following and unfollowing: each instance pairs an int code with the name
 * toString returns, and the private constructor files it in a static table by position.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 关注操作
 *
 */
public final class EFOLLOWOPER implements Serializable {
    /**
     * 关注
     */
    static public final int _EFOLLOWOPER_FOLLOW = 0;

    /**
     * 取消关注
     */
    static public final int _EFOLLOWOPER_UNFOLLOW = 1;

    /**
     * Must precede the constants, since static fields initialize in textual order and each
     * constructor writes here.
     */
    private static EFOLLOWOPER[] __values = new EFOLLOWOPER[2];

    public static final EFOLLOWOPER EFOLLOWOPER_FOLLOW = new EFOLLOWOPER(0, _EFOLLOWOPER_FOLLOW, "EFOLLOWOPER_FOLLOW");
    public static final EFOLLOWOPER EFOLLOWOPER_UNFOLLOW = new EFOLLOWOPER(1, _EFOLLOWOPER_UNFOLLOW, "EFOLLOWOPER_UNFOLLOW");

    public String toString() {
        return name;
    }

    private EFOLLOWOPER(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
