/*
 * Resource-type constants, each with a name for toString and an int code.
 */
package LandaLor;

import java.io.Serializable;

public final class EResourceType implements Serializable
{
	public final static int _RF_ARTICLE = 1;
	public final static int _RF_VIDEO = 2;
	public final static int _RF_GIFT = 3;

	/**
	 * Sized for the three constants and declared before them, because their constructors store
	 * into it; each code is its index plus one, so RF_GIFT sits at index 2 with code 3.
	 */
	private static EResourceType[] __values = new EResourceType[3];
	public final static EResourceType RF_ARTICLE = new EResourceType(0, _RF_ARTICLE, "RF_ARTICLE");
	public final static EResourceType RF_VIDEO = new EResourceType(1, _RF_VIDEO, "RF_VIDEO");
	public final static EResourceType RF_GIFT = new EResourceType(2, _RF_GIFT, "RF_GIFT");

	public String toString()
	{
		return this.__T;
	}

	private EResourceType(int index, int value, String desc)
	{
		this.__T = desc;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
