/*
 * Defines six preview-info-type constants with codes 0 to 5, as int values plus matching singleton
 * instances. Class initialization runs the six instance initializers in order. The private
 * constructor gives each instance its name and code and places it in the six-slot static array, so
 * slot n holds the instance with code n.
 */
package BelmeTec;

import java.io.Serializable;

public final class EPREVIEWINFOTYPE implements Serializable
{

	public final static int _EPREVIEWINFO_NONE = 0;

	public final static int _EPREVIEWINFO_BBS = 1;

	public final static int _EPREVIEWINFO_SOURCE = 2;

	public final static int _EPREVIEWINFO_PIC = 3;

	public final static int _EPREVIEWINFO_VIDEO = 4;

	public final static int _EPREVIEWINFO_GROUP = 5;

	// must be initialized before the instances below register themselves
	private static EPREVIEWINFOTYPE[]	__values	= new EPREVIEWINFOTYPE[6];

	public final static EPREVIEWINFOTYPE EPREVIEWINFO_NONE = new EPREVIEWINFOTYPE(_EPREVIEWINFO_NONE, 0, "EPREVIEWINFO_NONE");

	public final static EPREVIEWINFOTYPE EPREVIEWINFO_BBS = new EPREVIEWINFOTYPE(_EPREVIEWINFO_BBS, 1, "EPREVIEWINFO_BBS");

	public final static EPREVIEWINFOTYPE EPREVIEWINFO_SOURCE = new EPREVIEWINFOTYPE(_EPREVIEWINFO_SOURCE, 2, "EPREVIEWINFO_SOURCE");

	public final static EPREVIEWINFOTYPE EPREVIEWINFO_PIC = new EPREVIEWINFOTYPE(_EPREVIEWINFO_PIC, 3, "EPREVIEWINFO_PIC");

	public final static EPREVIEWINFOTYPE EPREVIEWINFO_VIDEO = new EPREVIEWINFOTYPE(_EPREVIEWINFO_VIDEO, 4, "EPREVIEWINFO_VIDEO");

	public final static EPREVIEWINFOTYPE EPREVIEWINFO_GROUP = new EPREVIEWINFOTYPE(_EPREVIEWINFO_GROUP, 5, "EPREVIEWINFO_GROUP");

	public String toString()
	{
		return __T;
	}

	/**
	 * The index must be below 6, the array length, so adding a seventh constant means enlarging
	 * the array as well.
	 */
	private EPREVIEWINFOTYPE(int index, int val, String s)
	{
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private String		__T		= new String();

	private int			__value	= 0;
}
