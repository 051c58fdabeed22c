/*
 * Defines a single action code, 1, as an int constant and as one singleton object that holds the
 * code and its name.
 */
package TelreZo;

public final class SPLASH_ACTION_TYPE implements java.io.Serializable
{

	public static final int _SPLASH_ACTION_TYPE_OPEN_URL = 1;

	/**
	 * One slot, filled at position 0 by the constant below even though that constant's code is 1.
	 */
	private static SPLASH_ACTION_TYPE __values[] = new SPLASH_ACTION_TYPE[1];

	public static final SPLASH_ACTION_TYPE SPLASH_ACTION_TYPE_OPEN_URL = new SPLASH_ACTION_TYPE(0, 1, "SPLASH_ACTION_TYPE_OPEN_URL");

	public java.lang.String toString()
	{
		return __T;
	}

	private SPLASH_ACTION_TYPE(int index, int value, java.lang.String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private java.lang.String __T;

	private int __value;
}
