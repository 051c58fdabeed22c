/*
 * Typed constants for the two invitation channels, QQ and WeChat, each holding its int code and
 * the name toString returns.
 */
package TelreZo;

import java.io.Serializable;

public final class EINVITETYPE implements Serializable {
    /**
     * QQ
     */
    static public final int _IT_QQ = 0;

    /**
     * 微信
     */
    static public final int _IT_WECHAT = 1;

    /**
     * Declared above the constants because their constructors store into it by index.
     */
    private static EINVITETYPE[] __values = new EINVITETYPE[2];

    public static final EINVITETYPE IT_QQ = new EINVITETYPE(0, _IT_QQ, "IT_QQ");
    public static final EINVITETYPE IT_WECHAT = new EINVITETYPE(1, _IT_WECHAT, "IT_WECHAT");

    public String toString() {
        return name;
    }

    private EINVITETYPE(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
