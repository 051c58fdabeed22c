/*
 * Two-member typesafe enum with codes 1 and 2 stored in slots 0 and 1, so a code must be reduced
 * by one to index __values.
 */
package BelbeRa;

import java.io.Serializable;

public final class ERECOMMENDFLAG implements Serializable
{
	public static final int _ERECOMMENDFLAG_YES = 1;
	public static final int _ERECOMMENDFLAG_NO = 2;
	/**
	 * Allocated ahead of the instances, since the constructor writes into it.
	 */
	private static ERECOMMENDFLAG[] __values = new ERECOMMENDFLAG[2];
	public static final ERECOMMENDFLAG ERECOMMENDFLAG_YES = new ERECOMMENDFLAG(0, _ERECOMMENDFLAG_YES, "ERECOMMENDFLAG_YES");
	public static final ERECOMMENDFLAG ERECOMMENDFLAG_NO = new ERECOMMENDFLAG(1, _ERECOMMENDFLAG_NO, "ERECOMMENDFLAG_NO");
	
	private String __T = new String();
	private int __value;
	
	private ERECOMMENDFLAG(int index, int value, String T)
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
