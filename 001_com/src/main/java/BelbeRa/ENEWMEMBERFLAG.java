/*
 * Two-member typesafe enum of flag codes 0 and 1, where each instance's array slot equals its int
 * code and toString returns the constant name.
 */
package BelbeRa;

import java.io.Serializable;

public final class ENEWMEMBERFLAG implements Serializable
{
	public static final int _ENEWMEMBERFLAG_NEW = 0;
	public static final int _ENEWMEMBERFLAG_OLD = 1;
	/**
	 * Declared before the instances so that the constructor finds the array already allocated.
	 */
	private static ENEWMEMBERFLAG[] __values = new ENEWMEMBERFLAG[2];
	public static final ENEWMEMBERFLAG ENEWMEMBERFLAG_NEW = new ENEWMEMBERFLAG(0, _ENEWMEMBERFLAG_NEW, "ENEWMEMBERFLAG_NEW");
	public static final ENEWMEMBERFLAG ENEWMEMBERFLAG_OLD = new ENEWMEMBERFLAG(1, _ENEWMEMBERFLAG_OLD, "ENEWMEMBERFLAG_OLD");
	
	private String __T = new String();
	private int __value;
	
	private ENEWMEMBERFLAG(int index, int value, String T)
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
