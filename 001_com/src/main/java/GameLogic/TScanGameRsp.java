package GameLogic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TScanGameRsp extends JceStruct {

	static ArrayList<TScanGameItem> cache_vecScanGameList;

	public int page_total = 0;

	public ArrayList<TScanGameItem> vecScanGameList = null;

	public TScanGameRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(page_total, 0);
		if (vecScanGameList != null) {
			_os.write(vecScanGameList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		page_total = _is.read(page_total, 0, false);
		if (cache_vecScanGameList == null) {
			cache_vecScanGameList = new ArrayList<TScanGameItem>();
			cache_vecScanGameList.add(new TScanGameItem());
		}
		vecScanGameList = (ArrayList<TScanGameItem>) _is.read(cache_vecScanGameList, 1, false);
	}
}
