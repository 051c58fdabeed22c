/*
 * Defines two relation codes, 0 and 1, both as int constants and as singleton objects that carry
 * the code and a printable name. Here each object's table position equals its code.
 */
package TelreZo;

public final class SEARCH_USER_RELATION_TYPE implements java.io.Serializable
{

	public static final int _SEARCH_USER_RELATION_TYPE_FRESH = 0;

	public static final int _SEARCH_USER_RELATION_TYPE_FRIEND = 1;

	/**
	 * Two slots, filled by the two constants in order. It must stay declared above them so the
	 * array already exists when their constructors write into it.
	 */
	private static SEARCH_USER_RELATION_TYPE __values[] = new SEARCH_USER_RELATION_TYPE[2];

	public static final SEARCH_USER_RELATION_TYPE SEARCH_USER_RELATION_TYPE_FRESH = new SEARCH_USER_RELATION_TYPE(0, 0, "SEARCH_USER_RELATION_TYPE_FRESH");

	public static final SEARCH_USER_RELATION_TYPE SEARCH_USER_RELATION_TYPE_FRIEND = new SEARCH_USER_RELATION_TYPE(1, 1, "SEARCH_USER_RELATION_TYPE_FRIEND");

	public java.lang.String toString()
	{
		return __T;
	}

	private SEARCH_USER_RELATION_TYPE(int index, int value, java.lang.String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private java.lang.String __T;

	private int __value;
}
