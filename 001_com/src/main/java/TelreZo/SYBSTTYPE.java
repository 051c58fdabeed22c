/*
 * Defines a single type code, 1, as an int constant and as a matching singleton object with a
 * printable name.
 */
package TelreZo;

public final class SYBSTTYPE implements java.io.Serializable
{

	public static final int _SYBSTTYPE_SIMPLE = 1;

	/**
	 * One slot. The constant below fills position 0, and its code is 1.
	 */
	private static SYBSTTYPE __values[] = new SYBSTTYPE[1];

	public static final SYBSTTYPE SYBSTTYPE_SIMPLE = new SYBSTTYPE(0, 1, "SYBSTTYPE_SIMPLE");

	public java.lang.String toString()
	{
		return __T;
	}

	private SYBSTTYPE(int index, int value, java.lang.String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private java.lang.String __T;

	private int __value;
}
