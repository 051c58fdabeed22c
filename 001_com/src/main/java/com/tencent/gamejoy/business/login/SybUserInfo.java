/*
 * Holds one account as a row that both login tables store, keyed by syb id. It carries the login
 * and account types, the QQ uin, the syb access token, the wx open id and token, and copies of the
 * QQ ticket fields. SybloginManager builds it from a login-type reply, fills it from token replies
 * and saves it after each change. loginTime is set when the QQ step succeeds, and it is the column
 * the recent-users query is ordered by.
 */
package com.tencent.gamejoy.business.login;

import TelreZo.TAccountInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 7)
public class SybUserInfo
{
	private final static String TAG = SybUserInfo.class.getSimpleName();

	/**
	 * These names are constants because SybloginManager orders its recent-users query by the
	 * login-time column.
	 */
	public static final String COLUMNS_ACCOUNT = "ACCOUNT_NAME";
	public static final String COLUMNS_LOGIN_TIME = "LOGIN_TIME";
	@Id(strategy = 1)
	private long sybId = 0;
	@Column
	private String disPlayedAccount = null;
	@Column(name=COLUMNS_ACCOUNT)
	private String sybAccount = null;
	@Column
	private int userAccountType = 0;

	@Column
	private int loginType = 0;
	@Column
	private long qqUin = 0;
	@Column(name=COLUMNS_LOGIN_TIME)
	private long loginTime = 0;

	@Column
	private int sybAccessTokenType = 0;
	/**
	 * A null token means none here, while SybloginManager.hasAccessToken also treats a zero-length
	 * array as none.
	 */
	@Column
	private byte[] accessToken = null;
	
	/**
	 * The wx fields start as empty strings, and clearWxToken resets them to empty rather than
	 * null, which getWxAccessToken reads as having no token.
	 */
	@Column
	private String wechatOpenId= "";
	@Column
	private String wechatToken = "";
	@Column
	private String wechatName = "";
	
	
	/**
	 * These are ticket copies written by setQQTickets and read back into a QQTickets by
	 * restoreLoginState; setQQTickets(null) sets all four to null.
	 */
	@Column
	public String sid = "";
	@Column
	public String skey = "";
	@SuppressWarnings("unused")
	@Column
	public byte[] sign = new byte[1];
	@SuppressWarnings("unused")
	@Column
	public byte[] encData = new byte[1];
	
	
	private boolean isNewUser=false;

	

	public SybUserInfo()
	{

	}

	/**
	 * Takes the account fields from the server's account info. loginTime, the access token and the
	 * tickets keep their defaults until later steps set them.
	 */
	public SybUserInfo(int loginType, int userAccountType, TAccountInfo accountInfo,String disPlayedAccount)
	{
		this.loginType = loginType;
		this.userAccountType = userAccountType;
		this.sybAccount = accountInfo.sybAccount;
		this.sybId = accountInfo.sybId;
		this.qqUin = accountInfo.qqUin;
		this.disPlayedAccount = disPlayedAccount;
		this.wechatOpenId = accountInfo.wechatOpenId;
		this.wechatName = accountInfo.wechatName;
	}

	/**
	 * Sets the two type fields to -1 rather than 0. The login type, the wx fields and the tickets
	 * are left as they are.
	 */
	public void reset()
	{
		this.sybId = 0;
		this.sybAccount = null;
		this.userAccountType = -1;
		this.qqUin = 0;
		this.sybAccessTokenType = -1;
		this.accessToken = null;
	}

	public boolean hasloginType()
	{
		return loginType <= 0;
	}

	/**
	 * Only null counts as having no token here, so a zero-length array returns true.
	 */
	public boolean hasSybAccessToken()
	{
		return accessToken != null;
	}

	public long getSybId()
	{
		return sybId;
	}

	public void setSybId(long sybId)
	{
		this.sybId = sybId;
	}

	public String getDisPlayedAccount()
	{
		return disPlayedAccount;
	}

	public void setDisPlayedAccount(String disPlayedAccount)
	{
		this.disPlayedAccount = disPlayedAccount;
	}

	public String getSybAccount()
	{
		return sybAccount;
	}

	public void setSybAccount(String account)
	{
		this.sybAccount = account;
	}

	public int getAccountType()
	{
		return userAccountType;
	}

	public void setAccountType(int accountType)
	{
		this.userAccountType = accountType;
	}

	public long getQQUin()
	{
		return qqUin;
	}

	public void setQqUin(long qqUin)
	{
		this.qqUin = qqUin;
	}

	public int getSybAccessTokenType()
	{
		return sybAccessTokenType;
	}

	public void setSybAccessTokenType(int sybAccessTokenType)
	{
		this.sybAccessTokenType = sybAccessTokenType;
	}

	public byte[] getAccessToken()
	{
		return accessToken;
	}

	public void setAccessToken(byte[] accessToken)
	{
		this.accessToken = accessToken;
	}

	public int getLoginType()
	{
		return loginType;
	}

	public void setLoginType(int loginType)
	{
		this.loginType = loginType;
	}

	public long getLoginTime()
	{
		return loginTime;
	}

	public void setLoginTime(long loginTime)
	{
		this.loginTime = loginTime;
	}

	public boolean isNewUser()
	{
		return isNewUser;
	}

	public void setIsNewUser(Boolean newUsser)
	{
		this.isNewUser=newUsser;
	}

	public boolean isWXAccount()
	{
		// login type 2 is WeChat
		return loginType == 2;
	}
	
	public String getWechatToken(){
		return wechatToken;
	}
	
	public void setWechatToken(String wechatToken){
		this.wechatToken = wechatToken;
	}
	
	public String getWechatOpenId(){
		return wechatOpenId;
	}
	
	public void setWechatOpenId(String wechatOpenId){
		this.wechatOpenId = wechatOpenId;
	}

}
