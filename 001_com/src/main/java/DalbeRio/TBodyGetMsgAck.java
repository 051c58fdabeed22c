package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetMsgAck extends JceStruct {

	static ArrayList cache_msgList;

	public ArrayList msgList = null;

	public boolean isContinue = false;

	public TBodyGetMsgAck() {
	}

	public void writeTo(JceOutputStream _os) {
		if (msgList != null) {
			_os.write(msgList, 0);
		}
		_os.write(isContinue, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_msgList == null) {
			cache_msgList = new ArrayList();
			cache_msgList.add("");
		}
		msgList = (ArrayList) _is.read(cache_msgList, 0, false);
		isContinue = _is.read(isContinue, 1, false);
	}
}
