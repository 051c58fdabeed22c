/*
 * Defines five feed-author-category constants as int codes, each paired with a singleton instance
 * of this class. During class initialization the private constructor builds every instance, keeps
 * its name and code, and stores it in the static array at the given index. The array therefore
 * ends up holding all five in code order.
 */
package BelmeTec;

import java.io.Serializable;

public final class EFEEDAUTHORCATEGORY implements Serializable
{

	public final static int _EFEEDAUTHORCATEGORY_ALL = 0;

	public final static int _EFEEDAUTHORCATEGORY_FRIEND = 1;

	public final static int _EFEEDAUTHORCATEGORY_DAV = 2;

	public final static int _EFEEDAUTHORCATEGORY_ME = 3;

	public final static int _EFEEDAUTHORCATEGORY_SOMEONE = 4;

	// must be initialized before the instances below register themselves
	private static EFEEDAUTHORCATEGORY[]	__values	= new EFEEDAUTHORCATEGORY[5];

	public final static EFEEDAUTHORCATEGORY EFEEDAUTHORCATEGORY_ALL = new EFEEDAUTHORCATEGORY(_EFEEDAUTHORCATEGORY_ALL,
			0, "EFEEDAUTHORCATEGORY_ALL");

	public final static EFEEDAUTHORCATEGORY EFEEDAUTHORCATEGORY_FRIEND = new EFEEDAUTHORCATEGORY(
			_EFEEDAUTHORCATEGORY_FRIEND, 1, "EFEEDAUTHORCATEGORY_FRIEND");

	public final static EFEEDAUTHORCATEGORY EFEEDAUTHORCATEGORY_DAV = new EFEEDAUTHORCATEGORY(_EFEEDAUTHORCATEGORY_DAV,
			2, "EFEEDAUTHORCATEGORY_DAV");

	public final static EFEEDAUTHORCATEGORY EFEEDAUTHORCATEGORY_ME = new EFEEDAUTHORCATEGORY(_EFEEDAUTHORCATEGORY_ME,
			3, "EFEEDAUTHORCATEGORY_ME");

	public final static EFEEDAUTHORCATEGORY EFEEDAUTHORCATEGORY_SOMEONE = new EFEEDAUTHORCATEGORY(
			_EFEEDAUTHORCATEGORY_SOMEONE, 4, "EFEEDAUTHORCATEGORY_SOMEONE");

	/**
	 * Returns the constant's name string, for example "EFEEDAUTHORCATEGORY_DAV" for the instance
	 * with code 2.
	 */
	public String toString()
	{
		return __T;
	}

	private EFEEDAUTHORCATEGORY(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private String		__T		= new String();

	private int			__value	= 0;
}
