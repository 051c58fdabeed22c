/*
 * Two fixed jump-action constants, each with a name for toString and an int code.
 */
package LandaLor;

import java.io.Serializable;

public final class EJumpActionType implements Serializable
{
	public final static int _RF_WEBVIEW = 1;
	public final static int _RF_APP = 2;

	/**
	 * Must precede the constants, because their constructors store into it; RF_WEBVIEW lands at
	 * index 0 with code 1.
	 */
	private static EJumpActionType[] __values = new EJumpActionType[2];
	public final static EJumpActionType RF_WEBVIEW = new EJumpActionType(0, _RF_WEBVIEW, "RF_WEBVIEW");
	public final static EJumpActionType RF_APP = new EJumpActionType(1, _RF_APP, "RF_APP");

	public String toString()
	{
		return this.__T;
	}

	private EJumpActionType(int index, int value, String desc)
	{
		this.__T = desc;
		this.__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
