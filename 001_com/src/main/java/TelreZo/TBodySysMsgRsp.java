/*
 * Carries a list of TSysMsgInfo entries under JCE tag 0 and an int interval under tag 1, where the
 * list is required on read and the interval is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodySysMsgRsp extends JceStruct{

	public TBodySysMsgRsp()
	{
	}

	public TBodySysMsgRsp(ArrayList sysMsgs, int msgRefreshInterval)
	{
		this.sysMsgs = sysMsgs;
		this.msgRefreshInterval = msgRefreshInterval;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(sysMsgs, 0);
		_os.write(msgRefreshInterval, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// The single prototype element tells the decoder to build each entry as a TSysMsgInfo, and
		// the list is built once and shared by every instance.
		if (cache_sysMsgs == null) {
			cache_sysMsgs = new ArrayList();
			TSysMsgInfo info = new TSysMsgInfo();
			cache_sysMsgs.add(info);
		}
		this.sysMsgs = ((ArrayList)_is.read(cache_sysMsgs, 0, true));
		this.msgRefreshInterval = _is.read(msgRefreshInterval, 1, false);
	}

	public ArrayList<TSysMsgInfo> sysMsgs = null;
	public int msgRefreshInterval = 0;
	static ArrayList cache_sysMsgs;
}
