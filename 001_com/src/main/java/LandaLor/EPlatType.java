/*
 * Two fixed platform constants, each with a name for toString and an int code.
 */
package LandaLor;

import java.io.Serializable;

public final class EPlatType implements Serializable
{
	public final static int _RF_ANDROID = 0;
	public final static int _RF_IOS = 1;

	/**
	 * Must precede the constants, because their constructors store into it; here each index equals
	 * its code.
	 */
	private static EPlatType[] __values = new EPlatType[2];
	public final static EPlatType RF_ANDROID = new EPlatType(0, _RF_ANDROID, "RF_ANDROID");
	public final static EPlatType RF_IOS = new EPlatType(1, _RF_IOS, "RF_IOS");

	public String toString()
	{
		return this.__T;
	}

	private EPlatType(int index, int value, String desc)
	{
		this.__T = desc;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
