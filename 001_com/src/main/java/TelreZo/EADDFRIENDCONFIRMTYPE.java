package TelreZo;

public final class EADDFRIENDCONFIRMTYPE implements java.io.Serializable
{
	public static final int _EAFC_ADD = 0;
	public static final int _EAFC_SAYHI = 1;

	/**
	 * Here the values start at 0, so each constant's index and value are equal; the array must
	 * precede them.
	 */
	private static EADDFRIENDCONFIRMTYPE[] __values = new EADDFRIENDCONFIRMTYPE[2];
	public static final EADDFRIENDCONFIRMTYPE EAFC_ADD = new EADDFRIENDCONFIRMTYPE(0,_EAFC_ADD,"EAFC_ADD");
	public static final EADDFRIENDCONFIRMTYPE EAFC_SAYHI = new EADDFRIENDCONFIRMTYPE(1,_EAFC_SAYHI,"EAFC_SAYHI");

	public String toString()
	{
		return __T;
	}

	private EADDFRIENDCONFIRMTYPE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
