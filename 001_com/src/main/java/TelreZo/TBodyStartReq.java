/*
 * Serializes a start request body to and from JCE tagged binary form, with one tag per field from
 * 0 to 6. readFrom decodes each field from the same tag number writeTo gives it, so changing a tag
 * in one method requires changing it in the other and on the peer.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyStartReq extends JceStruct{

	public TBodyStartReq()
	{
	}

	public TBodyStartReq(ArrayList cmdTimestampInfos, TAccessPoint accessPoint, int svrAccessType, int gameSvrType, int startReqType, int lastPromptUpgradeTime, String lastPromptUpgradeVer)
	{
		this.cmdTimestampInfos = cmdTimestampInfos;
		this.accessPoint = accessPoint;
		this.svrAccessType = svrAccessType;
		this.gameSvrType = gameSvrType;
		this.startReqType = startReqType;
		this.lastPromptUpgradeTime = lastPromptUpgradeTime;
		this.lastPromptUpgradeVer = lastPromptUpgradeVer;
	}

	/**
	 * Tags 0 to 5 are written unconditionally, while tag 6 is written only when the version string
	 * is non-null.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(cmdTimestampInfos, 0);
		_os.write(accessPoint, 1);
		_os.write(svrAccessType, 2);
		_os.write(gameSvrType, 3);
		_os.write(startReqType, 4);
		_os.write(lastPromptUpgradeTime, 5);
		if(null != lastPromptUpgradeVer)
		{
			_os.write(lastPromptUpgradeVer, 6);
		}
	}

	/**
	 * Tags 0 to 3 are read as required, so a message lacking any of them fails to decode, while
	 * tags 4 to 6 are optional.
	 */
	public void readFrom(JceInputStream _is)
	{
		// The one-element list is a type prototype, and its element tells the decoder to build
		// each entry as a TCmdTimeStampInfo.
		if (cache_cmdTimestampInfos == null) {
			cache_cmdTimestampInfos = new ArrayList();
			TCmdTimeStampInfo info = new TCmdTimeStampInfo();
			cache_cmdTimestampInfos.add(info);
		}
		this.cmdTimestampInfos = ((ArrayList)_is.read(cache_cmdTimestampInfos, 0, true));
		if (cache_accessPoint == null) {
			cache_accessPoint = new TAccessPoint();
		}
		this.accessPoint = ((TAccessPoint)_is.read(cache_accessPoint, 1, true));
		this.svrAccessType = _is.read(svrAccessType, 2, true);
		this.gameSvrType = _is.read(gameSvrType, 3, true);
		// The current field value is passed as the default, so an absent tag leaves the field as
		// it was.
		this.startReqType = _is.read(startReqType, 4, false);
		this.lastPromptUpgradeTime = _is.read(lastPromptUpgradeTime, 5, false);
		this.lastPromptUpgradeVer = _is.readString(6, false);
	}

	public ArrayList cmdTimestampInfos = null;
	public TAccessPoint accessPoint = null;
	public int svrAccessType = 0;
	public int gameSvrType = 0;
	public int startReqType = 0;
	public int lastPromptUpgradeTime = 0;
	public String lastPromptUpgradeVer = "";
	static ArrayList cache_cmdTimestampInfos;
	static TAccessPoint cache_accessPoint;
}
