/*
 * Defines three tag type codes, 0 to 2, as int constants and as singleton objects that carry the
 * code and the name returned by toString.
 */
package TelreZo;

public final class TAGTYPE implements java.io.Serializable
{

	public static final int _TAG_NONE = 0;

	public static final int _TAG_UGC = 1;

	public static final int _TAG_TOPIC = 2;

	/**
	 * Three slots, filled in declaration order. Here a constant's table position equals its code,
	 * for example TAG_TOPIC at position 2 with code 2.
	 */
	private static TAGTYPE __values[] = new TAGTYPE[3];

	public static final TAGTYPE TAG_NONE = new TAGTYPE(0, 0, "TAG_NONE");

	public static final TAGTYPE TAG_UGC = new TAGTYPE(1, 1, "TAG_UGC");

	public static final TAGTYPE TAG_TOPIC = new TAGTYPE(2, 2, "TAG_TOPIC");

	public java.lang.String toString()
	{
		return __T;
	}

	private TAGTYPE(int index, int value, java.lang.String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private java.lang.String __T;

	private int __value;
}
