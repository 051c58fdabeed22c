/*
 * Defines two account-type constants, each pairing an int code (1 or 2) with its printable name;
 * the private constructor files every instance into a static table at its position index.
 */
package TelreZo;

public final class ACCOUNTTYPE implements java.io.Serializable
{
	public static final int _ACCOUNTTYPE_QQ = 1;
	public static final int _ACCOUNTTYPE_WECHAT = 2;

	private static ACCOUNTTYPE[] __values = new ACCOUNTTYPE[2];
	public static final ACCOUNTTYPE ACCOUNTTYPE_QQ = new ACCOUNTTYPE(0,_ACCOUNTTYPE_QQ,"ACCOUNTTYPE_QQ");
	public static final ACCOUNTTYPE ACCOUNTTYPE_WECHAT = new ACCOUNTTYPE(1,_ACCOUNTTYPE_WECHAT,"ACCOUNTTYPE_WECHAT");

	public String toString()
	{
		return __T;
	}

	private ACCOUNTTYPE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
