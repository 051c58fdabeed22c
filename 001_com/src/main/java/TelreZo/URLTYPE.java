/*
 * Defines two fixed URL kinds as singleton instances, relative with value 1 and absolute with
 * value 2; toString returns each one's constant name.
 */
package TelreZo;

import java.io.Serializable;

public final class URLTYPE implements Serializable
{

	public static final int _URLTYPE_RELATIVE	= 1;
	public static final int _URLTYPE_ABSOLUTE	= 2;

	private String	__T	= new String();
	private int	__value;

	/**
	 * This array must be declared above the two constants, because static fields initialize in
	 * textual order. If it were moved below them, it would still be null when the constructor
	 * stores each instance at index 0 or 1.
	 */
	private static URLTYPE[] __values	= new URLTYPE[2];

	public final static URLTYPE URLTYPE_RELATIVE = new URLTYPE(0,_URLTYPE_RELATIVE,"URLTYPE_RELATIVE");
	public final static URLTYPE URLTYPE_ABSOLUTE = new URLTYPE(1,_URLTYPE_ABSOLUTE,"URLTYPE_ABSOLUTE");


	public String toString()
	{
		return this.__T;
	}

	private URLTYPE(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

}
