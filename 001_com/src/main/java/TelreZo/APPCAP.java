package TelreZo;

public final class APPCAP implements java.io.Serializable
{
	/**
	 * Value 0x00000001 is bit zero, so it can be tested with a bitwise AND against a mask.
	 */
	public static final int _APPCAP_DELTAPATCH = 0x00000001;

	private static APPCAP[] __values = new APPCAP[1];
	public static final APPCAP APPCAP_DELTAPATCH = new APPCAP(0,_APPCAP_DELTAPATCH,"APPCAP_DELTAPATCH");

	public String toString()
	{
		return __T;
	}

	private APPCAP(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
