package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySyncReadAck extends JceStruct {

	static ArrayList cache_notReadList;

	public ArrayList notReadList = null;

	public TBodySyncReadAck() {
	}

	public void writeTo(JceOutputStream _os) {
		if (notReadList != null) {
			_os.write(notReadList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_notReadList == null) {
			cache_notReadList = new ArrayList();
			cache_notReadList.add("");
		}
		notReadList = (ArrayList) _is.read(cache_notReadList, 0, false);
	}
}
