package TelreZo;

public final class ECONFIRMFRIENDOPER implements java.io.Serializable
{
	public static final int _CFO_ALLOW = 0;
	public static final int _CFO_REFUSE = 1;
	public static final int _CFO_IGNORE = 2;

	private static ECONFIRMFRIENDOPER[] __values = new ECONFIRMFRIENDOPER[3];
	public static final ECONFIRMFRIENDOPER CFO_ALLOW = new ECONFIRMFRIENDOPER(0,_CFO_ALLOW,"CFO_ALLOW");
	public static final ECONFIRMFRIENDOPER CFO_REFUSE = new ECONFIRMFRIENDOPER(1,_CFO_REFUSE,"CFO_REFUSE");
	public static final ECONFIRMFRIENDOPER CFO_IGNORE = new ECONFIRMFRIENDOPER(2,_CFO_IGNORE,"CFO_IGNORE");

	public String toString()
	{
		return __T;
	}

	/**
	 * Private, so the three constants above are the only instances the class itself creates.
	 */
	private ECONFIRMFRIENDOPER(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
