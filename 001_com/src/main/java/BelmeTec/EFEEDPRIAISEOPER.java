/*
 * Defines two constants with codes 0 and 1, each with a singleton instance that the private
 * constructor names, codes and registers in the two-slot static array during class initialization.
 */
package BelmeTec;

import java.io.Serializable;

public final class EFEEDPRIAISEOPER implements Serializable
{

	public final static int _EFEEDPRIAISEOPER_CANCEL = 0;

	public final static int _EFEEDPRIAISEOPER_PRIAISE = 1;

	// must be initialized before the instances below register themselves
	private static EFEEDPRIAISEOPER[]	__values	= new EFEEDPRIAISEOPER[2];

	public final static EFEEDPRIAISEOPER EFEEDPRIAISEOPER_CANCEL = new EFEEDPRIAISEOPER(_EFEEDPRIAISEOPER_CANCEL, 0, "EFEEDPRIAISEOPER_CANCEL");

	public final static EFEEDPRIAISEOPER EFEEDPRIAISEOPER_PRIAISE = new EFEEDPRIAISEOPER(_EFEEDPRIAISEOPER_PRIAISE, 1, "EFEEDPRIAISEOPER_PRIAISE");

	public String toString()
	{
		return __T;
	}

	/**
	 * The index chooses the array slot, so an index of 2 or more would fall outside the two-slot
	 * array and throw.
	 */
	private EFEEDPRIAISEOPER(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private String		__T		= new String();

	private int			__value	= 0;
}
