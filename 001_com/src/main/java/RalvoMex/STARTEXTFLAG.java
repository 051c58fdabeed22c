/*
 * Holds one extension flag as an int code and as a singleton instance whose toString yields its
 * name.
 */
package RalvoMex;

import java.io.Serializable;

public final class STARTEXTFLAG implements Serializable 
{
	/**
	 * 比赛使用的扩展标识位
	 */
	public static final int _STARTEXTFLAG_SCRMATCH = 1;
	private static STARTEXTFLAG[] __values = new STARTEXTFLAG[1];
	/**
	 * Slot 0 of the table holds code 1, so here the index and the value differ.
	 */
	public static final STARTEXTFLAG STARTEXTFLAG_SCRMATCH = new STARTEXTFLAG(0, _STARTEXTFLAG_SCRMATCH, "STARTEXTFLAG_SCRMATCH");

	public String toString()
	{
		return __T;
	}

	private STARTEXTFLAG(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
