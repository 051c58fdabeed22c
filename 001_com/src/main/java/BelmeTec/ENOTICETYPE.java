/*
 * Defines two notice-type constants whose codes start at 1, each with a singleton instance
 * registered in a two-slot static array during class initialization.
 */
package BelmeTec;

import java.io.Serializable;

public final class ENOTICETYPE implements Serializable
{

	public final static int _ENOTICETYPE_AT = 1;

	public final static int _ENOTICETYPE_PRAISE = 2;

	// must be initialized before the instances below register themselves
	private static ENOTICETYPE[]	__values	= new ENOTICETYPE[2];

	/**
	 * Index and code differ in this class: code 1 goes to slot 0, and code 2 goes to slot 1.
	 */
	public final static ENOTICETYPE ENOTICETYPE_AT = new ENOTICETYPE(0, 1, "ENOTICETYPE_AT");

	public final static ENOTICETYPE ENOTICETYPE_PRAISE = new ENOTICETYPE(1, 2, "ENOTICETYPE_PRAISE");

	public String toString()
	{
		return __T;
	}

	private ENOTICETYPE(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private String		__T		= new String();

	private int			__value	= 0;
}
