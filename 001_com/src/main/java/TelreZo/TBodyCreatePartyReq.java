/*
 * Carries a create-party request as a JCE struct: a location struct, game id, play type, party
 * name, player cap and hall client data, under tags 0 to 5. writeTo and readFrom must give each
 * field the same tag, because the peer matches fields by tag and not by position.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCreatePartyReq extends JceStruct
{
	/**
	 * Shared prototype passed to the stream in readFrom to tell it which struct type to decode at
	 * tag 0. It is built once, on first use, and reused by every instance.
	 */
	static TLocationInfo cache_locInfo;

	public TLocationInfo locInfo = null;
	public int iGameId = 0;
	public String sPlayType = "";
	public String sPartyName = "";
	public int iMaxPlayerNum = 0;
	public String sHallClientData = "";

	public TBodyCreatePartyReq()
	{
	}
	public TBodyCreatePartyReq(TLocationInfo locInfo, int iGameId, String sPlayType, String sPartyName, int iMaxPlayerNum, String sHallClientData)
	{
		this.locInfo = locInfo;
		this.iGameId = iGameId;
		this.sPlayType = sPlayType;
		this.sPartyName = sPartyName;
		this.iMaxPlayerNum = iMaxPlayerNum;
		this.sHallClientData = sHallClientData;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(locInfo, 0);
	  _os.write(iGameId, 1);
	  _os.write(sPlayType, 2);
	  _os.write(sPartyName, 3);
	  _os.write(iMaxPlayerNum, 4);
	  _os.write(sHallClientData, 5);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_locInfo) {
			cache_locInfo = new TLocationInfo();
		}
	  this.locInfo = (TLocationInfo)_is.read(cache_locInfo, 0, true);
	  this.iGameId = _is.read(iGameId, 1, true);
	  this.sPlayType = _is.readString(2, true);
	  this.sPartyName = _is.readString(3, true);
	  this.iMaxPlayerNum = _is.read(iMaxPlayerNum, 4, true);
	  this.sHallClientData = _is.readString(5, true);
	}

}
