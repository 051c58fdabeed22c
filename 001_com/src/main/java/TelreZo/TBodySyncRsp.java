package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySyncRsp extends JceStruct {

	static ArrayList<TSyncItem> cache_syncItemList;

	public ArrayList<TSyncItem> syncItemList = null;

	public String syncKeyBuff = "";

	public int syncTimeDiv = 0;

	public int continueFlag = 0;

	public TBodySyncRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (syncItemList != null) {
			_os.write(syncItemList, 0);
		}
		if (syncKeyBuff != null) {
			_os.write(syncKeyBuff, 1);
		}
		_os.write(syncTimeDiv, 2);
		_os.write(continueFlag, 3);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_syncItemList == null) {
			cache_syncItemList = new ArrayList<TSyncItem>();
			cache_syncItemList.add(new TSyncItem());
		}
		syncItemList = (ArrayList<TSyncItem>) _is.read(cache_syncItemList, 0, false);
		syncKeyBuff = _is.readString(1, false);
		syncTimeDiv = _is.read(syncTimeDiv, 2, false);
		continueFlag = _is.read(continueFlag, 3, false);
	}
}
