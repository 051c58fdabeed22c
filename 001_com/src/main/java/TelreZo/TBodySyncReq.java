package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySyncReq extends JceStruct {

	static ArrayList<TSyncItem> cache_syncItemList;

	public String syncKeyBuff = "";

	public ArrayList<TSyncItem> syncItemList = null;

	public int scene = 0;

	public TBodySyncReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (syncKeyBuff != null) {
			_os.write(syncKeyBuff, 0);
		}
		if (syncItemList != null) {
			_os.write(syncItemList, 1);
		}
		_os.write(scene, 2);
	}

	public void readFrom(JceInputStream _is) {
		syncKeyBuff = _is.readString(0, false);
		if (cache_syncItemList == null) {
			cache_syncItemList = new ArrayList<TSyncItem>();
			cache_syncItemList.add(new TSyncItem());
		}
		syncItemList = (ArrayList<TSyncItem>) _is.read(cache_syncItemList, 1, false);
		scene = _is.read(scene, 2, false);
	}
}
