/*
 * Carries the create-party reply: an int result code at tag 0 and a party item key string at tag
 * 1. readFrom requires both tags.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCreatePartyRsp extends JceStruct
{

	public int iResultId = 0;
	public String sLBSPartyItemKey = "";

	public TBodyCreatePartyRsp()
	{
	}
	public TBodyCreatePartyRsp(int iResultId, String sLBSPartyItemKey)
	{
		this.iResultId = iResultId;
		this.sLBSPartyItemKey = sLBSPartyItemKey;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(iResultId, 0);
	  _os.write(sLBSPartyItemKey, 1);
	}

	public void readFrom(JceInputStream _is) {
	  this.iResultId = _is.read(iResultId, 0, true);
	  this.sLBSPartyItemKey = _is.readString(1, true);
	}

}
