/*
 * Defines two message flag codes, 1 and 2, both as int constants and as singleton objects that
 * carry the code and a printable name.
 */
package TelreZo;

public final class SYSMSGFLAG implements java.io.Serializable
{

	public static final int _SYSMSGFLAG_NORMAL = 1;

	public static final int _SYSMSGFLAG_PUSH = 2;

	/**
	 * Two slots. Positions 0 and 1 hold the objects whose codes are 1 and 2, so position and code
	 * differ by one.
	 */
	private static SYSMSGFLAG __values[] = new SYSMSGFLAG[2];

	public static final SYSMSGFLAG SYSMSGFLAG_NORMAL = new SYSMSGFLAG(0, 1, "SYSMSGFLAG_NORMAL");

	public static final SYSMSGFLAG SYSMSGFLAG_PUSH = new SYSMSGFLAG(1, 2, "SYSMSGFLAG_PUSH");

	public java.lang.String toString()
	{
		return __T;
	}

	private SYSMSGFLAG(int index, int value, java.lang.String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private java.lang.String __T;

	private int __value;
}
