package TelreZo;

public final class ADTYPE implements java.io.Serializable
{
	public static final int _ADTYPE_PIC = 1;
	public static final int _ADTYPE_WORD = 2;

	private static ADTYPE[] __values = new ADTYPE[2];
	public static final ADTYPE ADTYPE_PIC = new ADTYPE(0,_ADTYPE_PIC,"ADTYPE_PIC");
	public static final ADTYPE ADTYPE_WORD = new ADTYPE(1,_ADTYPE_WORD,"ADTYPE_WORD");

	public String toString()
	{
		return __T;
	}

	/**
	 * Index picks the slot in the values array; value is the separate int constant, starting at 1.
	 */
	private ADTYPE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
