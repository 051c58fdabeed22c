/*
 * Carries a list of long values (vUid) at JCE tag 0. readFrom marks the tag required, and writeTo
 * writes the list without a null check.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetSimpleUserInfoBatchReq extends JceStruct
{
	public ArrayList vUid = null;

	public TBodyGetSimpleUserInfoBatchReq()
	{
	}

	public TBodyGetSimpleUserInfoBatchReq(ArrayList vUid)
	{
		this.vUid = vUid;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vUid, 0);
	}

	/**
	 * Prototype list holding one boxed 0L, so readFrom decodes each element as a Long.
	 */
	static ArrayList cache_vUid;

	public void readFrom(JceInputStream _is)
	{
		if (cache_vUid == null) {
			cache_vUid = new ArrayList();
			long tmp0 = 0L;
			cache_vUid.add(Long.valueOf(tmp0));
		}
		this.vUid = ((ArrayList)_is.read(cache_vUid, 0, true));
	}
}
