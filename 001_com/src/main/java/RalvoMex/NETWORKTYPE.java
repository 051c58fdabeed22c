/*
 * Defines five network kinds twice over: as plain int codes and as matching singleton instances,
 * forming an enum written by hand. Each instance keeps its code and name, and registers itself in
 * a private static table at its index.
 */
package RalvoMex;

import java.io.Serializable;

public final class NETWORKTYPE implements Serializable 
{
	/**
	 * 未知
	 */
	public static final int _NETWORKTYPE_UNKNOWN = 0;
	/**
	 * WIFI
	 */
	public static final int _NETWORKTYPE_WIFI = 1;
	/**
	 * 2G
	 */
	public static final int _NETWORKTYPE_2G = 2;
	/**
	 * 3G
	 */
	public static final int _NETWORKTYPE_3G = 3;
	/**
	 * 4G
	 */
	public static final int _NETWORKTYPE_4G = 4;
	/**
	 * This field must stay above the instance fields. Static initializers run top to bottom, so
	 * each constructor below finds the table already allocated.
	 */
	private static NETWORKTYPE[] __values = new NETWORKTYPE[5];
	public static final NETWORKTYPE NETWORKTYPE_UNKNOWN = new NETWORKTYPE(0, _NETWORKTYPE_UNKNOWN, "NETWORKTYPE_UNKNOWN");
	public static final NETWORKTYPE NETWORKTYPE_WIFI = new NETWORKTYPE(1, _NETWORKTYPE_WIFI, "NETWORKTYPE_WIFI");
	public static final NETWORKTYPE NETWORKTYPE_2G = new NETWORKTYPE(2, _NETWORKTYPE_2G, "NETWORKTYPE_2G");
	public static final NETWORKTYPE NETWORKTYPE_3G = new NETWORKTYPE(3, _NETWORKTYPE_3G, "NETWORKTYPE_3G");
	public static final NETWORKTYPE NETWORKTYPE_4G = new NETWORKTYPE(4, _NETWORKTYPE_4G, "NETWORKTYPE_4G");

	public String toString()
	{
		return __T;
	}

	private NETWORKTYPE(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
