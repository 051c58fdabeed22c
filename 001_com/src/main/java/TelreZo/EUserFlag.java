/*
 * Defines user flags as distinct bit values 1, 2 and 4, each also a singleton object that prints
 * as its constant name.
 */
package TelreZo;

import java.io.Serializable;

public final class EUserFlag  implements Serializable
{
	/** 蓝v */
	final  static public int _EUSERFLAG_BLUE_V           = 0x01;
	/** 红v */
	final  static public int _EUSERFLAG_RED_V            = 0x02;
	/**关闭 FEED_VIEW限制**/
	final  static public int _EUSERFLAG_FEED_VIEW_LIMIT_CLOSE = 0x04;
	static private EUserFlag[] __values = new EUserFlag[3];
	/**
	 * Index is the array slot and value is the bit, so blue V with feed limit closed combines as 1
	 * | 4 = 5.
	 */
	final public static EUserFlag EUSERFLAG_BLUE_V = new EUserFlag(0, 1, "EUSERFLAG_BLUE_V");
	final public static EUserFlag EUSERFLAG_RED_V = new EUserFlag(1, 2, "EUSERFLAG_RED_V");
	final public static EUserFlag EUSERFLAG_FEED_VIEW_LIMIT_CLOSE = new EUserFlag(2, 4, "EUSERFLAG_FEED_VIEW_LIMIT_CLOSE");
	public String toString() {
        	return __T;
	}
   	private EUserFlag(int index, int value, String str) {
       		 __T = str;
        	__value = value;
        	__values[index] = this;
	}
    	private String __T  = new String();
    	private int __value;
	
}
