/*
 * Fixed set of six operation codes in the typesafe-enum style. Each public static instance pairs
 * an int code with its own constant name, and the private constructor records the instance in a
 * static lookup array at its index. Callers either compare instances by reference or use the
 * matching int constants, and toString yields the constant name.
 */
package BelbeRa;

import java.io.Serializable;

public final class EJOINGROUPOPTYPE implements Serializable
{
	public static final int _EJOINGROUPOPTYPE_ACCEPTJOIN = 0;
	public static final int _EJOINGROUPOPTYPE_OMITJOIN = 1;
	public static final int _EJOINGROUPOPTYPE_DELJOIN = 2;
	public static final int _EJOINGROUPOPTYPE_ACCEPTINVITE = 3;
	public static final int _EJOINGROUPOPTYPE_OMITINVITE = 4;
	public static final int _EJOINGROUPOPTYPE_DELINVITE = 5;
	/**
	 * This must stay above the instance fields: static initializers run top to bottom, so building
	 * an instance before this array exists would throw during class initialization.
	 */
	private static EJOINGROUPOPTYPE[] __values = new EJOINGROUPOPTYPE[6];
	public static final EJOINGROUPOPTYPE EJOINGROUPOPTYPE_ACCEPTJOIN = new EJOINGROUPOPTYPE(0, _EJOINGROUPOPTYPE_ACCEPTJOIN, "EJOINGROUPOPTYPE_ACCEPTJOIN");
	public static final EJOINGROUPOPTYPE EJOINGROUPOPTYPE_OMITJOIN = new EJOINGROUPOPTYPE(1, _EJOINGROUPOPTYPE_OMITJOIN, "EJOINGROUPOPTYPE_OMITJOIN");
	public static final EJOINGROUPOPTYPE EJOINGROUPOPTYPE_DELJOIN = new EJOINGROUPOPTYPE(2, _EJOINGROUPOPTYPE_DELJOIN, "EJOINGROUPOPTYPE_DELJOIN");
	public static final EJOINGROUPOPTYPE EJOINGROUPOPTYPE_ACCEPTINVITE = new EJOINGROUPOPTYPE(3, _EJOINGROUPOPTYPE_ACCEPTINVITE, "EJOINGROUPOPTYPE_ACCEPTINVITE");
	public static final EJOINGROUPOPTYPE EJOINGROUPOPTYPE_OMITINVITE = new EJOINGROUPOPTYPE(4, _EJOINGROUPOPTYPE_OMITINVITE, "EJOINGROUPOPTYPE_OMITINVITE");
	public static final EJOINGROUPOPTYPE EJOINGROUPOPTYPE_DELINVITE = new EJOINGROUPOPTYPE(5, _EJOINGROUPOPTYPE_DELINVITE, "EJOINGROUPOPTYPE_DELINVITE");
	
	private String __T = new String();
	private int __value;
	
	private EJOINGROUPOPTYPE(int index, int value, String T)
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
