/*
 * Carries a list of TLBSPartyInfo entries under JCE tag 0. readFrom marks the tag required, and
 * writeTo writes the list without a null check.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetNearByPartyListRsp extends JceStruct
{
	public ArrayList vPartyList = null;

	public TBodyGetNearByPartyListRsp()
	{
	}

	public TBodyGetNearByPartyListRsp(ArrayList vPartyList)
	{
		this.vPartyList = vPartyList;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vPartyList, 0);
	}

	/**
	 * Built once on the first readFrom and shared by all instances; its one TLBSPartyInfo sample
	 * gives the element type for decoding.
	 */
	static ArrayList cache_vPartyList;

	public void readFrom(JceInputStream _is)
	{
		if (cache_vPartyList == null) {
			cache_vPartyList = new ArrayList();
			TLBSPartyInfo tmp0 = new TLBSPartyInfo();
			cache_vPartyList.add(tmp0);
		}
		this.vPartyList = ((ArrayList)_is.read(cache_vPartyList, 0, true));
	}
}
