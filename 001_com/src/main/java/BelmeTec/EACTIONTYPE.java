/*
 * Defines a fixed set of six action-type constants in the pre-enum style, where each int code has
 * a matching singleton instance built by the private constructor. Class initialization creates the
 * instances in declaration order. Each one stores its name and code and registers itself in the
 * shared lookup array at its index.
 */
package BelmeTec;

import java.io.Serializable;

public final class EACTIONTYPE implements Serializable
{

	public final static int _EACTIONTYPE_DoNothing = 0;

	public final static int _EACTIONTYPE_EnterDetailPage = 1;

	public final static int _EACTIONTYPE_OpenWebPage = 2;

	public final static int _EACTIONTYPE_EnterMainPage = 3;

	public final static int _EACTIONTYPE_OpenOtherApp = 4;

	public final static int _EACTIONTYPE_OpenVideoPlayer = 5;

	// must be initialized before the instances below register themselves
	private static EACTIONTYPE[]	__values	= new EACTIONTYPE[6];

	/**
	 * Index and code are equal in this class, so this instance lands in slot 0 of the array, just
	 * as EACTIONTYPE_OpenWebPage lands in slot 2.
	 */
	public final static EACTIONTYPE EACTIONTYPE_DoNothing = new EACTIONTYPE(_EACTIONTYPE_DoNothing, 0, "EACTIONTYPE_DoNothing");

	public final static EACTIONTYPE EACTIONTYPE_EnterDetailPage = new EACTIONTYPE(_EACTIONTYPE_EnterDetailPage, 1, "EACTIONTYPE_EnterDetailPage");

	public final static EACTIONTYPE EACTIONTYPE_OpenWebPage = new EACTIONTYPE(_EACTIONTYPE_OpenWebPage, 2, "EACTIONTYPE_OpenWebPage");

	public final static EACTIONTYPE EACTIONTYPE_EnterMainPage = new EACTIONTYPE(_EACTIONTYPE_EnterMainPage, 3, "EACTIONTYPE_EnterMainPage");

	public final static EACTIONTYPE EACTIONTYPE_OpenOtherApp = new EACTIONTYPE(_EACTIONTYPE_OpenOtherApp, 4, "EACTIONTYPE_OpenOtherApp");

	public final static EACTIONTYPE EACTIONTYPE_OpenVideoPlayer = new EACTIONTYPE(_EACTIONTYPE_OpenVideoPlayer, 5, "EACTIONTYPE_OpenVideoPlayer");

	public String toString()
	{
		return __T;
	}

	private EACTIONTYPE(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private String		__T		= new String();

	private int			__value	= 0;
}
