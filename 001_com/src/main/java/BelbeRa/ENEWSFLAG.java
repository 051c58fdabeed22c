/*
 * Two-member typesafe enum whose int codes start at 1, so YES sits in array slot 0 with value 1
 * and NO sits in slot 1 with value 2.
 */
package BelbeRa;

import java.io.Serializable;

public final class ENEWSFLAG implements Serializable
{
	public static final int _ENEWSFLAG_YES = 1;
	public static final int _ENEWSFLAG_NO = 2;
	private static ENEWSFLAG[] __values = new ENEWSFLAG[2];
	public static final ENEWSFLAG ENEWSFLAG_YES = new ENEWSFLAG(0, _ENEWSFLAG_YES, "ENEWSFLAG_YES");
	public static final ENEWSFLAG ENEWSFLAG_NO = new ENEWSFLAG(1, _ENEWSFLAG_NO, "ENEWSFLAG_NO");
	
	private String __T = new String();
	private int __value;
	
	/**
	 * The index picks the array slot and the value is the code.
	 */
	private ENEWSFLAG(int index, int value, String T)
	{
		__T = T;
		__value = value;
		__values[index] = this;
	}
	
	public  String toString()
	{
		return __T;
	}
}
