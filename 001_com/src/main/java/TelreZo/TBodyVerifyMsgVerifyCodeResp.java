/*
 * Carries an access token as raw bytes, its type and a sybId, under JCE tags 0 to 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyVerifyMsgVerifyCodeResp extends JceStruct
{

	public TBodyVerifyMsgVerifyCodeResp()
	{
	}


    /** 
	 * sybAccess的类型
	 */
	public int sybAccessTokenType = 0;


    /** 
	 *sybaccess
	 */
	public byte[] accessToken = null;


    /** 
	 *宝盒号
	 */
	public long sybId = 0L;

	public TBodyVerifyMsgVerifyCodeResp(int sybAccessTokenType, byte[] accessToken, long sybId)
	{
		this.sybAccessTokenType = sybAccessTokenType;
		this.accessToken = accessToken;
		this.sybId = sybId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(sybAccessTokenType, 0);
		_os.write(accessToken, 1);
		_os.write(sybId, 2);
	}
   	
	/**
	 * Shared by all instances and created once on first read; passing it selects the byte-array
	 * overload of read for tag 1.
	 */
	static byte[] cache_accessToken;

	public void readFrom(JceInputStream _is)
	{
		this.sybAccessTokenType = _is.read(sybAccessTokenType, 0, true);
		if (cache_accessToken == null)
		{
			cache_accessToken = new byte[] {0};
		}
		this.accessToken = (byte[]) _is.read(cache_accessToken, 1, true);
		// sybId is optional on read, so an absent tag 2 keeps the current value, 0 on a new
		// instance.
		this.sybId = _is.read(sybId, 2, false);
	}
}
