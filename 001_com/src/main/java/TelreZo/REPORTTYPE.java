/*
 * Defines report type codes in two matching forms: int constants for the raw values, and singleton
 * objects that carry the same value plus a printable name. Each object is built once during class
 * initialization. Its private constructor stores the name and code and registers the object in a
 * fixed-size table at a given position. The table and the objects are filled in textual order, so
 * the table declaration has to come before any constant.
 */
package TelreZo;

public final class REPORTTYPE implements java.io.Serializable
{

	/**
	 * The int codes have gaps: 1 to 4, then 101 to 108, 201 to 210, 301 to 302, 401 to 405, 501 to
	 * 502, 600 and 700. Because of the gaps a code cannot serve as a table position, so each
	 * object constant below is given its own position as well.
	 */
	public static final int _REPORTTYPE_MENU = 1;

	public static final int _REPORTTYPE_GRID = 2;

	public static final int _REPORTTYPE_SINGLEMOD = 3;

	public static final int _REPORTTYPE_COCHANNEL = 4;

	public static final int _REPORTTYPE_PAGEVIS = 101;

	public static final int _REPORTTYPE_MENUCLICK = 102;

	public static final int _REPORTTYPE_AD = 103;

	public static final int _REPORTTYPE_SEARCH = 104;

	public static final int _REPORTTYPE_GAMECLICK = 105;

	public static final int _REPORTTYPE_SYSMSG = 106;

	public static final int _REPORTTYPE_SNSSHARE = 107;

	public static final int _REPORTTYPE_WIFISHARE = 108;

	public static final int _REPORTTYPE_COBRA_PAGE = 201;

	public static final int _REPORTTYPE_COBRA_MENU = 202;

	public static final int _REPORTTYPE_COBRA_GAME = 203;

	public static final int _REPORTTYPE_COBRA_AD = 204;

	public static final int _REPORTTYPE_COBRA_PAGEFLOW = 205;

	public static final int _REPORTTYPE_COBRA_SYSMSG = 206;

	public static final int _REPORTTYPE_COBRA_GIFT = 207;

	public static final int _REPORTTYPE_COBRA_SNSSHARE = 208;

	public static final int _REPORTTYPE_COBRA_WIFISHARE = 209;

	public static final int _REPORTTYPE_COBRA_DETAUPDAET = 210;

	public static final int _REPORTTYPE_SDK_PAGE = 301;

	public static final int _REPORTTYPE_SDK_GAME = 302;

	public static final int _REPORTTYPE_30000_PAGE = 401;

	public static final int _REPORTTYPE_30000_NEWS = 402;

	public static final int _REPORTTYPE_30000_GAME = 403;

	public static final int _REPORTTYPE_30000_QMI = 404;

	public static final int _REPORTTYPE_30000_MENU = 405;

	public static final int _REPORTTYPE_SYB_PAGE = 501;

	public static final int _REPORTTYPE_SYB_MENU = 502;

	public static final int _REPORTTYPE_ERROR_REPORT = 600;

	public static final int _REPORTTYPE_LOGIN = 700;

	/**
	 * One slot for each object constant, 33 in all, filled by the constructor at positions 0 to
	 * 32. Adding a constant needs this size raised, or its constructor throws
	 * ArrayIndexOutOfBoundsException while the class initializes. The array must stay declared
	 * above the constants: static fields initialize in order, so a later declaration would still
	 * be null when their constructors run.
	 */
	private static REPORTTYPE __values[] = new REPORTTYPE[33];

	/**
	 * The first argument is the table position and the second is the code, which matches the int
	 * constant of the same name, here 1 for _REPORTTYPE_MENU. Positions run on one by one even
	 * where the codes jump, so REPORTTYPE_PAGEVIS is position 4 with code 101.
	 */
	public static final REPORTTYPE REPORTTYPE_MENU = new REPORTTYPE(0, 1, "REPORTTYPE_MENU");

	public static final REPORTTYPE REPORTTYPE_GRID = new REPORTTYPE(1, 2, "REPORTTYPE_GRID");

	public static final REPORTTYPE REPORTTYPE_SINGLEMOD = new REPORTTYPE(2, 3, "REPORTTYPE_SINGLEMOD");

	public static final REPORTTYPE REPORTTYPE_COCHANNEL = new REPORTTYPE(3, 4, "REPORTTYPE_COCHANNEL");

	public static final REPORTTYPE REPORTTYPE_PAGEVIS = new REPORTTYPE(4, 101, "REPORTTYPE_PAGEVIS");

	public static final REPORTTYPE REPORTTYPE_MENUCLICK = new REPORTTYPE(5, 102, "REPORTTYPE_MENUCLICK");

	public static final REPORTTYPE REPORTTYPE_AD = new REPORTTYPE(6, 103, "REPORTTYPE_AD");

	public static final REPORTTYPE REPORTTYPE_SEARCH = new REPORTTYPE(7, 104, "REPORTTYPE_SEARCH");

	public static final REPORTTYPE REPORTTYPE_GAMECLICK = new REPORTTYPE(8, 105, "REPORTTYPE_GAMECLICK");

	public static final REPORTTYPE REPORTTYPE_SYSMSG = new REPORTTYPE(9, 106, "REPORTTYPE_SYSMSG");

	public static final REPORTTYPE REPORTTYPE_SNSSHARE = new REPORTTYPE(10, 107, "REPORTTYPE_SNSSHARE");

	public static final REPORTTYPE REPORTTYPE_WIFISHARE = new REPORTTYPE(11, 108, "REPORTTYPE_WIFISHARE");

	public static final REPORTTYPE REPORTTYPE_COBRA_PAGE = new REPORTTYPE(12, 201, "REPORTTYPE_COBRA_PAGE");

	public static final REPORTTYPE REPORTTYPE_COBRA_MENU = new REPORTTYPE(13, 202, "REPORTTYPE_COBRA_MENU");

	public static final REPORTTYPE REPORTTYPE_COBRA_GAME = new REPORTTYPE(14, 203, "REPORTTYPE_COBRA_GAME");

	public static final REPORTTYPE REPORTTYPE_COBRA_AD = new REPORTTYPE(15, 204, "REPORTTYPE_COBRA_AD");

	public static final REPORTTYPE REPORTTYPE_COBRA_PAGEFLOW = new REPORTTYPE(16, 205, "REPORTTYPE_COBRA_PAGEFLOW");

	public static final REPORTTYPE REPORTTYPE_COBRA_SYSMSG = new REPORTTYPE(17, 206, "REPORTTYPE_COBRA_SYSMSG");

	public static final REPORTTYPE REPORTTYPE_COBRA_GIFT = new REPORTTYPE(18, 207, "REPORTTYPE_COBRA_GIFT");

	public static final REPORTTYPE REPORTTYPE_COBRA_SNSSHARE = new REPORTTYPE(19, 208, "REPORTTYPE_COBRA_SNSSHARE");

	public static final REPORTTYPE REPORTTYPE_COBRA_WIFISHARE = new REPORTTYPE(20, 209, "REPORTTYPE_COBRA_WIFISHARE");

	public static final REPORTTYPE REPORTTYPE_COBRA_DETAUPDAET = new REPORTTYPE(21, 210, "REPORTTYPE_COBRA_DETAUPDAET");

	public static final REPORTTYPE REPORTTYPE_SDK_PAGE = new REPORTTYPE(22, 301, "REPORTTYPE_SDK_PAGE");

	public static final REPORTTYPE REPORTTYPE_SDK_GAME = new REPORTTYPE(23, 302, "REPORTTYPE_SDK_GAME");

	public static final REPORTTYPE REPORTTYPE_30000_PAGE = new REPORTTYPE(24, 401, "REPORTTYPE_30000_PAGE");

	public static final REPORTTYPE REPORTTYPE_30000_NEWS = new REPORTTYPE(25, 402, "REPORTTYPE_30000_NEWS");

	public static final REPORTTYPE REPORTTYPE_30000_GAME = new REPORTTYPE(26, 403, "REPORTTYPE_30000_GAME");

	public static final REPORTTYPE REPORTTYPE_30000_QMI = new REPORTTYPE(27, 404, "REPORTTYPE_30000_QMI");

	public static final REPORTTYPE REPORTTYPE_30000_MENU = new REPORTTYPE(28, 405, "REPORTTYPE_30000_MENU");

	public static final REPORTTYPE REPORTTYPE_SYB_PAGE = new REPORTTYPE(29, 501, "REPORTTYPE_SYB_PAGE");

	public static final REPORTTYPE REPORTTYPE_SYB_MENU = new REPORTTYPE(30, 502, "REPORTTYPE_SYB_MENU");

	public static final REPORTTYPE REPORTTYPE_ERROR_REPORT = new REPORTTYPE(31, 600, "REPORTTYPE_ERROR_REPORT");

	public static final REPORTTYPE REPORTTYPE_LOGIN = new REPORTTYPE(32, 700, "REPORTTYPE_LOGIN");

	/**
	 * Returns the name given at construction, which matches the field name, for example
	 * "REPORTTYPE_LOGIN".
	 */
	public java.lang.String toString()
	{
		return __T;
	}

	/**
	 * Private, so the 33 constants are the only instances. Each call stores this object at slot
	 * index, so two constants given the same index would leave only the later one in the table.
	 */
	private REPORTTYPE(int index, int value, java.lang.String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	/**
	 * Printable name passed in at construction and returned by toString.
	 */
	private java.lang.String __T;

	/**
	 * Numeric code given at construction, equal to the matching int constant.
	 */
	private int __value;
}
