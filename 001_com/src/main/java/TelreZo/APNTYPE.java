package TelreZo;

public final class APNTYPE implements java.io.Serializable
{
	/**
	 * Zero sets no bit, so a mask test such as (mask & _APNTYPE_UNKNOWN) != 0 is false for every
	 * mask; this type can only be detected by comparing the whole value with zero.
	 */
	public static final int _APNTYPE_UNKNOWN = 0x00000000;
	public static final int _APNTYPE_DEFAULT = 0x00000001;
	public static final int _APNTYPE_CMNET = 0x00000002;
	public static final int _APNTYPE_CMWAP = 0x00000004;
	/**
	 * Example: a mask holding CMNET and WIFI is 0x2 | 0x8 = 0xA; 0xA & _APNTYPE_WIFI gives 0x8,
	 * non-zero, while 0xA & _APNTYPE_CMWAP gives 0.
	 */
	public static final int _APNTYPE_WIFI = 0x00000008;
	public static final int _APNTYPE_UNINET = 0x00000010;
	public static final int _APNTYPE_UNIWAP = 0x00000020;
	public static final int _APNTYPE_NET = 0x00000040;
	public static final int _APNTYPE_WAP = 0x00000080;
	public static final int _APNTYPE_CTNET = 0x00000100;
	public static final int _APNTYPE_CTWAP = 0x00000200;
	public static final int _APNTYPE_CMWIFI = 0x00000400;
	public static final int _APNTYPE_UNIWIFI = 0x00000800;
	public static final int _APNTYPE_CTWIFI = 0x00001000;
	public static final int _APNTYPE_UNI3GNET = 0x00002000;
	public static final int _APNTYPE_UNI3GWAP = 0x00004000;
	public static final int _APNTYPE_HKWIFI = 0x00008000;

	/**
	 * Seventeen slots, index 0 to 16, one per instance below; the count must track the constant
	 * list.
	 */
	private static APNTYPE[] __values = new APNTYPE[17];
	public static final APNTYPE APNTYPE_UNKNOWN = new APNTYPE(0,_APNTYPE_UNKNOWN,"APNTYPE_UNKNOWN");
	public static final APNTYPE APNTYPE_DEFAULT = new APNTYPE(1,_APNTYPE_DEFAULT,"APNTYPE_DEFAULT");
	public static final APNTYPE APNTYPE_CMNET = new APNTYPE(2,_APNTYPE_CMNET,"APNTYPE_CMNET");
	public static final APNTYPE APNTYPE_CMWAP = new APNTYPE(3,_APNTYPE_CMWAP,"APNTYPE_CMWAP");
	public static final APNTYPE APNTYPE_WIFI = new APNTYPE(4,_APNTYPE_WIFI,"APNTYPE_WIFI");
	public static final APNTYPE APNTYPE_UNINET = new APNTYPE(5,_APNTYPE_UNINET,"APNTYPE_UNINET");
	public static final APNTYPE APNTYPE_UNIWAP = new APNTYPE(6,_APNTYPE_UNIWAP,"APNTYPE_UNIWAP");
	public static final APNTYPE APNTYPE_NET = new APNTYPE(7,_APNTYPE_NET,"APNTYPE_NET");
	public static final APNTYPE APNTYPE_WAP = new APNTYPE(8,_APNTYPE_WAP,"APNTYPE_WAP");
	public static final APNTYPE APNTYPE_CTNET = new APNTYPE(9,_APNTYPE_CTNET,"APNTYPE_CTNET");
	public static final APNTYPE APNTYPE_CTWAP = new APNTYPE(10,_APNTYPE_CTWAP,"APNTYPE_CTWAP");
	public static final APNTYPE APNTYPE_CMWIFI = new APNTYPE(11,_APNTYPE_CMWIFI,"APNTYPE_CMWIFI");
	public static final APNTYPE APNTYPE_UNIWIFI = new APNTYPE(12,_APNTYPE_UNIWIFI,"APNTYPE_UNIWIFI");
	public static final APNTYPE APNTYPE_CTWIFI = new APNTYPE(13,_APNTYPE_CTWIFI,"APNTYPE_CTWIFI");
	public static final APNTYPE APNTYPE_UNI3GNET = new APNTYPE(14,_APNTYPE_UNI3GNET,"APNTYPE_UNI3GNET");
	public static final APNTYPE APNTYPE_UNI3GWAP = new APNTYPE(15,_APNTYPE_UNI3GWAP,"APNTYPE_UNI3GWAP");
	public static final APNTYPE APNTYPE_HKWIFI = new APNTYPE(16,_APNTYPE_HKWIFI,"APNTYPE_HKWIFI");

	public String toString()
	{
		return __T;
	}

	private APNTYPE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
