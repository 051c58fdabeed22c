/*
 * Encodes and decodes a start response body in JCE tagged form, using tags 0 to 7. readFrom fills
 * each field from the tag writeTo gives it, and it uses static one-element lists and a static
 * struct as decoding prototypes.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyStartRsp extends JceStruct{

	public TBodyStartRsp()
	{
	}

	public TBodyStartRsp(TStartInfo startInfo, ArrayList cmdTimestampInfos, String uuid, int svrTimestamp, ArrayList accessSvrInfos, 
				int clientAccessType)
	{
		this.startInfo = startInfo;
		this.cmdTimestampInfos = cmdTimestampInfos;
		this.uuid = uuid;
		this.svrTimestamp = svrTimestamp;
		this.accessSvrInfos = accessSvrInfos;
		this.clientAccessType = clientAccessType;
	}

	/**
	 * Tags 4, 6 and 7 are skipped when null, and the other tags are written unconditionally.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(startInfo, 0);
		_os.write(cmdTimestampInfos, 1);
		_os.write(uuid, 2);
		_os.write(svrTimestamp, 3);
		if(null != accessSvrInfos)
		{
			_os.write(accessSvrInfos, 4);
		}
		_os.write(clientAccessType, 5);
		if (videoCenterUrl != null)
		{
			_os.write(videoCenterUrl, 6);
		}
		if (clientVersionPrompt != null)
		{
			_os.write(clientVersionPrompt, 7);
		}
	}

	/**
	 * Only tags 0 to 2 are required, so a stream missing one of them fails to decode, while a
	 * missing optional int keeps the value the field held before the call.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_startInfo == null) {
			cache_startInfo = new TStartInfo();
		}
		this.startInfo = ((TStartInfo)_is.read(cache_startInfo, 0, true));
		if (cache_cmdTimestampInfos == null) {
			cache_cmdTimestampInfos = new ArrayList();
			TCmdTimeStampInfo timestampInfo = new TCmdTimeStampInfo();
			cache_cmdTimestampInfos.add(timestampInfo);
		}
		this.cmdTimestampInfos = ((ArrayList)_is.read(cache_cmdTimestampInfos, 1, true));
		this.uuid = _is.readString(2, true);
		this.svrTimestamp = _is.read(svrTimestamp, 3, false);
		// Tag 4 is optional, but the list still gets a TAccessSvrInfo prototype so that a present
		// list decodes into entries of that type.
		if (cache_accessSvrInfos == null) {
			cache_accessSvrInfos = new ArrayList();
			TAccessSvrInfo svrInfo = new TAccessSvrInfo();
			cache_accessSvrInfos.add(svrInfo);
		}
		this.accessSvrInfos = ((ArrayList)_is.read(cache_accessSvrInfos, 4, false));
		this.clientAccessType = _is.read(clientAccessType, 5, false);
		this.videoCenterUrl = _is.readString(6, false);
		this.clientVersionPrompt = _is.readString(7, false);
	}

	public TStartInfo startInfo = null;
	public ArrayList cmdTimestampInfos = null;
	public String uuid = "";
	public int svrTimestamp = 0;
	public ArrayList<TAccessSvrInfo> accessSvrInfos = null;
	public int clientAccessType = 0;
	public String videoCenterUrl = "";
	/** 客户端版本过低时的提示语，例如频道要求新版本时 */
	public String clientVersionPrompt = "";
	/**
	 * These prototypes are shared by every instance and are created once, on the first readFrom.
	 */
	static TStartInfo cache_startInfo;
	static ArrayList cache_cmdTimestampInfos;
	static ArrayList cache_accessSvrInfos;
}
