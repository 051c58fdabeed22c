/*
 * Wraps an optional list of TUserInfo entries at JCE tag 0. writeTo leaves the list out when it is
 * null, and readFrom does not require the tag.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetSimpleUserInfoBatchRsp extends JceStruct
{
	public ArrayList vUserInfo = null;

	public TBodyGetSimpleUserInfoBatchRsp()
	{
	}

	public TBodyGetSimpleUserInfoBatchRsp(ArrayList vUserInfo)
	{
		this.vUserInfo = vUserInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.vUserInfo)
		{
			_os.write(this.vUserInfo, 0);
		}
	}

	/**
	 * Built on the first readFrom and shared by all instances; its one TUserInfo tells the reader
	 * which element type to decode.
	 */
	static ArrayList cache_vUserInfo;

	public void readFrom(JceInputStream _is)
	{
		if (cache_vUserInfo == null) {
			cache_vUserInfo = new ArrayList();
			TUserInfo tmp0 = new TUserInfo();
			cache_vUserInfo.add(tmp0);
		}
		this.vUserInfo = ((ArrayList)_is.read(cache_vUserInfo, 0, false));
	}
}
