package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetOnlineUserAck extends JceStruct {

	static ArrayList cache_onlineUserList;

	public int totalNum = 0;

	public ArrayList onlineUserList = null;

	public TBodyGetOnlineUserAck() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(totalNum, 0);
		if (onlineUserList != null) {
			_os.write(onlineUserList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		totalNum = _is.read(totalNum, 0, false);
		if (cache_onlineUserList == null) {
			cache_onlineUserList = new ArrayList();
			cache_onlineUserList.add("");
		}
		onlineUserList = (ArrayList) _is.read(cache_onlineUserList, 1, false);
	}
}
