/*
 * Models three operations on a friend confirmation, allow, refuse and ignore, both as int
 * constants 0 to 2 and as named objects. Each object's array slot equals its code, and toString
 * returns its name.
 */
package IxneTia;

public final class ECONFIRMFRIENDOPER implements java.io.Serializable
{
	public static final int _CFO_ALLOW = 0;	//同意 
	public static final int _CFO_REFUSE = 1;	//拒绝 
	public static final int _CFO_IGNORE = 2;	//忽略 
	
	private static ECONFIRMFRIENDOPER __values[] = new ECONFIRMFRIENDOPER[3];
	public static final ECONFIRMFRIENDOPER CFO_ALLOW = new ECONFIRMFRIENDOPER (0, 0, "CFO_ALLOW");
	public static final ECONFIRMFRIENDOPER CFO_REFUSE = new ECONFIRMFRIENDOPER (1, 1, "CFO_REFUSE");
	public static final ECONFIRMFRIENDOPER CFO_IGNORE = new ECONFIRMFRIENDOPER (2, 2, "CFO_IGNORE");

	public String toString ()
	{
		return __T;
	}

	private String __T = new String ();

	private int __value;

	private ECONFIRMFRIENDOPER (int v, int value, String T)
	{
		__T = T;
		__value = value;
		__values[v] = this;
	}
}
