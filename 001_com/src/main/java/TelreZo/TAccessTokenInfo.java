/*
 * Bundles an application id with three credential strings and serializes them with the JCE stream
 * API. writeTo puts appId at tag 0 and the strings at tags 1 to 3, and readFrom reads the same
 * tags back, each one required.
 */
package TelreZo;

public final class TAccessTokenInfo extends com.qq.taf.jce.JceStruct
{

	/**
	 * 应用Id
	 */
	public int appId;

	/**
	 * access token
	 */
	public java.lang.String accessToken;

	/**
	 * access token secret
	 */
	public java.lang.String accessTokenSecret;

	/**
	 * openId
	 */
	public java.lang.String openId;

	public TAccessTokenInfo()
	{
		appId = 0;
		accessToken = "";
		accessTokenSecret = "";
		openId = "";
	}

	/**
	 * Fields start empty and are then overwritten by the arguments as given, so a null argument
	 * stays null.
	 */
	public TAccessTokenInfo(int appId, java.lang.String accessToken, java.lang.String accessTokenSecret, java.lang.String openId)
	{
		this.appId = 0;
		this.accessToken = "";
		this.accessTokenSecret = "";
		this.openId = "";
		this.appId = appId;
		this.accessToken = accessToken;
		this.accessTokenSecret = accessTokenSecret;
		this.openId = openId;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		_os.write(appId, 0);
		_os.write(accessToken, 1);
		_os.write(accessTokenSecret, 2);
		_os.write(openId, 3);
	}

	/**
	 * Each field must keep the same tag here as in writeTo. Changing one side alone would mismatch
	 * the fields with what the other side wrote.
	 */
	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		appId = _is.read(appId, 0, true);
		accessToken = _is.readString(1, true);
		accessTokenSecret = _is.readString(2, true);
		openId = _is.readString(3, true);
	}
}
