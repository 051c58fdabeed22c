/*
 * Carries one byte array as required JCE tag 0. readFrom decodes it against a static one-byte
 * template array built on first use.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetPwdReq extends JceStruct
{

	static byte cache_pwd[];

	public TBodySetPwdReq()
	{
		this.pwd = null;
	}

	public TBodySetPwdReq(byte pwd[])
	{
		this.pwd = null;
		this.pwd = pwd;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(pwd, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		if(cache_pwd == null)
		{
			cache_pwd = new byte[1];
			cache_pwd[0] = 0;
		}
		// Required: an absent tag 0 fails decoding rather than leaving pwd null.
		pwd = jceinputstream.read(cache_pwd, 0, true);
	}

	public byte pwd[];
}
