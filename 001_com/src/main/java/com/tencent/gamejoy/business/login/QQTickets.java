/*
 * Holds one account's QQ sign-in tickets, copied to and from SybUserInfo's same-named columns.
 */
package com.tencent.gamejoy.business.login;

public class QQTickets
{

	private static final String TAG = QQTickets.class.getSimpleName();

	public long sybId = 0;
	public long qqUin = 0;
	public String sid = "";
	public String skey = "";
	public byte[] sign = new byte[1];
	public byte[] encData = new byte[1];

	public QQTickets()
	{
	}

}
