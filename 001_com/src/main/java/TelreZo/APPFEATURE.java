package TelreZo;

public final class APPFEATURE implements java.io.Serializable
{
	/**
	 * Bit value 0x00000001; testing with a bitwise AND still works when other bits share the same
	 * int.
	 */
	public static final int _APPFEATURE_60MGAME_DELTAPATCH = 0x00000001;

	private static APPFEATURE[] __values = new APPFEATURE[1];
	public static final APPFEATURE APPFEATURE_60MGAME_DELTAPATCH = new APPFEATURE(0,_APPFEATURE_60MGAME_DELTAPATCH,"APPFEATURE_60MGAME_DELTAPATCH");

	public String toString()
	{
		return __T;
	}

	private APPFEATURE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
