/*
 * Defines one flag code, 1, both as an int constant and as a singleton object that carries the
 * code and the name returned by toString.
 */
package TelreZo;

public final class STARTEXTFLAG implements java.io.Serializable
{

	public static final int _STARTEXTFLAG_SCRMATCH = 1;

	/**
	 * Sized for the single constant, which registers itself at position 0 while its code is 1.
	 */
	private static STARTEXTFLAG __values[] = new STARTEXTFLAG[1];

	public static final STARTEXTFLAG STARTEXTFLAG_SCRMATCH = new STARTEXTFLAG(0, 1, "STARTEXTFLAG_SCRMATCH");

	public java.lang.String toString()
	{
		return __T;
	}

	private STARTEXTFLAG(int index, int value, java.lang.String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private java.lang.String __T;

	private int __value;
}
