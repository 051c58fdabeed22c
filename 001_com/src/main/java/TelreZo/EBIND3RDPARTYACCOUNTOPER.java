package TelreZo;

public final class EBIND3RDPARTYACCOUNTOPER implements java.io.Serializable
{
	public static final int _EBIND3RDPARTYACCOUNTOPER_BIND = 0;
	public static final int _EBIND3RDPARTYACCOUNTOPER_UNBIND = 1;

	/**
	 * Sized for exactly the two operations below; the constructor writes each one into its slot
	 * during class initialisation.
	 */
	private static EBIND3RDPARTYACCOUNTOPER[] __values = new EBIND3RDPARTYACCOUNTOPER[2];
	/* 绑定 */public static final EBIND3RDPARTYACCOUNTOPER EBIND3RDPARTYACCOUNTOPER_BIND = new EBIND3RDPARTYACCOUNTOPER(
			0, _EBIND3RDPARTYACCOUNTOPER_BIND, "EBIND3RDPARTYACCOUNTOPER_BIND");
	/* 解绑 */public static final EBIND3RDPARTYACCOUNTOPER EBIND3RDPARTYACCOUNTOPER_UNBIND = new EBIND3RDPARTYACCOUNTOPER(
			1, _EBIND3RDPARTYACCOUNTOPER_UNBIND, "EBIND3RDPARTYACCOUNTOPER_UNBIND");

	public String toString()
	{
		return __T;
	}

	private EBIND3RDPARTYACCOUNTOPER(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
