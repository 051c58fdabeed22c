/*
 * Defines two forum types as int codes 1 and 2, each also a singleton object that prints as its
 * constant name.
 */
package TelreZo;

import java.io.Serializable;

public final class FORUM_TYPE implements Serializable
{
    /**
     * 圈子
     */
    final static public int _QUANZI = 0x01;
    /**
     * 论坛
     */
    final static public int _LUNTAN = 0x02;

    static private FORUM_TYPE[] __values = new FORUM_TYPE[2];
    final public static FORUM_TYPE QUANZI = new FORUM_TYPE(0, 1, "QUANZI");
    final public static FORUM_TYPE LUNTAN = new FORUM_TYPE(1, 2, "LUNTAN");
  
    public String toString() {
        return __T;
    }
    /**
     * Index is the array slot starting at 0, so each type sits one below its code.
     */
    private FORUM_TYPE(int index, int value, String str) {
        __T = str;
        __value = value;
        __values[index] = this;
    }
    private String __T  = new String();
    private int __value;

}
