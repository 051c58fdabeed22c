/*
 * Defines five fixed tag-name constants, each paired with an int code from 1 to 5 that the _RF_
 * ints repeat, and stores every instance by index in a private array as it is built.
 */
package LandaLor;

import java.io.Serializable;

public final class ETagName implements Serializable
{
	public final static int _RF_ZHUANLAN = 1;
	public final static int _RF_HUODONG = 2;
	public final static int _RF_GONGLUE = 3;
	public final static int _RF_SHIPIN = 4;
	public final static int _RF_LIBAO = 5;

	/**
	 * This is declared before the constants so the array already exists when their constructors
	 * store into it; placed below them, it would still be null at that point.
	 */
	private static ETagName[] items = new ETagName[5];
	public final static ETagName RF_ZHUANLAN = new ETagName(0,1,"RF_ZHUANLAN");
	public final static ETagName RF_HUODONG = new ETagName(1,2,"RF_HUODONG");
	public final static ETagName RF_GONGLUE = new ETagName(2,3,"RF_GONGLUE");
	public final static ETagName RF_SHIPIN = new ETagName(3,4,"RF_SHIPIN");
	public final static ETagName RF_LIBAO = new ETagName(4,5,"RF_LIBAO");
	private String name = new String();
	private int value;

	private ETagName(int index, int value, String name)
	{
		this.name = name;
		this.value = value;
		items[index] = this;
	}

	public String toString()
	{
		return name;
	}
}
