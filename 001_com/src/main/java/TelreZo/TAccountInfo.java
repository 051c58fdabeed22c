/*
 * Describes a user account with two long ids and four strings and serializes it with the JCE
 * stream API. Every field is optional here. writeTo skips any string field that is null, and
 * readFrom passes false so a missing tag does not count as an error.
 */
package TelreZo;

public final class TAccountInfo extends com.qq.taf.jce.JceStruct
{

	/**
	 * 用户账户的引擎ID
	 */
	public long sybId;

	/**
	 * 用户账户的引擎帐号
	 */
	public java.lang.String sybAccount;

	/**
	 * 用户账户的qq号
	 */
	public long qqUin;

	/**
	 * 用户账户的微信的openid
	 */
	public java.lang.String wechatOpenId;

	/**
	 * 用户账户的微信昵称
	 */
	public java.lang.String wechatName;

	/**
	 * 默认的引擎帐号
	 */
	public java.lang.String defaultSybAccount;

	public TAccountInfo()
	{
		sybId = 0L;
		sybAccount = "";
		qqUin = 0L;
		wechatOpenId = "";
		wechatName = "";
		defaultSybAccount = "";
	}

	/**
	 * Every argument is stored as given. A null string is kept and later causes writeTo to leave
	 * that tag out.
	 */
	public TAccountInfo(long sybId, java.lang.String sybAccount, long qqUin, java.lang.String wechatOpenId,
			java.lang.String wechatName, java.lang.String defaultSybAccount)
	{
		this.sybId = 0L;
		this.sybAccount = "";
		this.qqUin = 0L;
		this.wechatOpenId = "";
		this.wechatName = "";
		this.defaultSybAccount = "";
		this.sybId = sybId;
		this.sybAccount = sybAccount;
		this.qqUin = qqUin;
		this.wechatOpenId = wechatOpenId;
		this.wechatName = wechatName;
		this.defaultSybAccount = defaultSybAccount;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		// The two long ids are always written, even when they are zero. Only the string tags 1, 3,
		// 4 and 5 can be left out.
		_os.write(sybId, 0);
		if (sybAccount != null)
		{
			_os.write(sybAccount, 1);
		}
		_os.write(qqUin, 2);
		if (wechatOpenId != null)
		{
			_os.write(wechatOpenId, 3);
		}
		if (wechatName != null)
		{
			_os.write(wechatName, 4);
		}
		if (defaultSybAccount != null)
		{
			_os.write(defaultSybAccount, 5);
		}
	}

	/**
	 * With the flag false, a missing long tag makes read return the value passed in. An object
	 * from the no-arg constructor therefore keeps sybId and qqUin at 0 when tags 0 or 2 are
	 * absent.
	 */
	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		sybId = _is.read(sybId, 0, false);
		sybAccount = _is.readString(1, false);
		qqUin = _is.read(qqUin, 2, false);
		wechatOpenId = _is.readString(3, false);
		wechatName = _is.readString(4, false);
		defaultSybAccount = _is.readString(5, false);
	}
}
