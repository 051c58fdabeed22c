/*
 * Models the state of a friend confirmation as int constants 0 to 2 and matching named objects,
 * built the same way as ECONFIRMFRIENDOPER. Here ALLOW is code 1, whereas it is 0 in
 * ECONFIRMFRIENDOPER, so the two sets of codes do not line up.
 */
package IxneTia;

public final class EFRIENDCONFIRMSTATUS implements java.io.Serializable
{
	public static final int _FCS_INIT = 0;	//未处理 
	public static final int _FCS_ALLOW = 1;	//允许 
	public static final int _FCS_REFUSE = 2;	//拒绝 
	
	private static EFRIENDCONFIRMSTATUS __values[] = new EFRIENDCONFIRMSTATUS[3];
	public static final EFRIENDCONFIRMSTATUS FCS_INIT = new EFRIENDCONFIRMSTATUS (0, 0, "FCS_INIT");
	public static final EFRIENDCONFIRMSTATUS FCS_ALLOW = new EFRIENDCONFIRMSTATUS (1, 1, "FCS_ALLOW");
	public static final EFRIENDCONFIRMSTATUS FCS_REFUSE = new EFRIENDCONFIRMSTATUS (2, 2, "FCS_REFUSE");

	public String toString ()
	{
		return __T;
	}

	private String __T = new String ();

	private int __value;

	private EFRIENDCONFIRMSTATUS (int v, int value, String T)
	{
		__T = T;
		__value = value;
		__values[v] = this;
	}
}
