/*
 * Defines a fixed set of three user dynamic types, each an int code plus a singleton object that
 * carries the same code and prints as its constant name.
 */
package TelreZo;

import java.io.Serializable;

public final class EUserDynamicType implements Serializable
{
    /**
     * 视频
     */
    final  static public int _USER_DYNAMIC_TYPE_VIDEO       = 0x00;

    /**
     * 美图
     */
    final  static public int _USER_DYNAMIC_TYPE_PIC         = 0x01;
    
    /**
     * 话题
     */
    final  static public int _USER_DYNAMIC_TYPE_TOPIC     = 0x02;

    /**
     * Must stay above the instances: static fields initialize in textual order, so moving it below
     * would make each constructor write into a null array.
     */
    static private EUserDynamicType[] __values = new EUserDynamicType[3];
    final public static EUserDynamicType USER_DYNAMIC_TYPE_VIDEO = new EUserDynamicType(0, 0, "USER_DYNAMIC_TYPE_VIDEO");
    final public static EUserDynamicType USER_DYNAMIC_TYPE_PIC = new EUserDynamicType(1, 1, "USER_DYNAMIC_TYPE_PIC");
    final public static EUserDynamicType USER_DYNAMIC_TYPE_TOPIC = new EUserDynamicType(2, 2, "USER_DYNAMIC_TYPE_TOPIC");
  
    public String toString() {
        return __T;
    }
    private EUserDynamicType(int index, int value, String str) {
        __T = str;
        __value = value;
        __values[index] = this;
    }
    private String __T  = new String();
    private int __value;

} // EUserDynamicType
