package TelreZo;

public final class ADACTIONTYPE implements java.io.Serializable
{
	public static final int _ADACTIONTYPE_OPENURL = 1;
	public static final int _ADACTIONTYPE_STARTGAME = 2;
	public static final int _ADACTIONTYPE_SWICHSUBJECT = 3;
	public static final int _ADACTIONTYPE_IOS_INSTALL = 4;
	public static final int _ADACTIONTYPE_GAMEDETAIL = 5;

	/**
	 * Must stay above the instance fields: static fields initialise in textual order, so this
	 * array has to exist before the first constructor call stores into it, or that call would
	 * throw NullPointerException.
	 */
	private static ADACTIONTYPE[] __values = new ADACTIONTYPE[5];
	public static final ADACTIONTYPE ADACTIONTYPE_OPENURL = new ADACTIONTYPE(0,_ADACTIONTYPE_OPENURL,"ADACTIONTYPE_OPENURL");
	public static final ADACTIONTYPE ADACTIONTYPE_STARTGAME = new ADACTIONTYPE(1,_ADACTIONTYPE_STARTGAME,"ADACTIONTYPE_STARTGAME");
	public static final ADACTIONTYPE ADACTIONTYPE_SWICHSUBJECT = new ADACTIONTYPE(2,_ADACTIONTYPE_SWICHSUBJECT,"ADACTIONTYPE_SWICHSUBJECT");
	public static final ADACTIONTYPE ADACTIONTYPE_IOS_INSTALL = new ADACTIONTYPE(3,_ADACTIONTYPE_IOS_INSTALL,"ADACTIONTYPE_IOS_INSTALL");
	public static final ADACTIONTYPE ADACTIONTYPE_GAMEDETAIL = new ADACTIONTYPE(4,_ADACTIONTYPE_GAMEDETAIL,"ADACTIONTYPE_GAMEDETAIL");

	public String toString()
	{
		return __T;
	}

	private ADACTIONTYPE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
