package GameLogic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGameListRsp extends JceStruct {

	static ArrayList<TelreZo.TGameAllInfo> cache_stGameList;

	public ArrayList<TelreZo.TGameAllInfo> stGameList = null;

	public int iNextStartIndex = 0;

	public TGetGameListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (stGameList != null) {
			_os.write(stGameList, 0);
		}
		_os.write(iNextStartIndex, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_stGameList == null) {
			cache_stGameList = new ArrayList<TelreZo.TGameAllInfo>();
			cache_stGameList.add(new TelreZo.TGameAllInfo());
		}
		stGameList = (ArrayList<TelreZo.TGameAllInfo>) _is.read(cache_stGameList, 0, false);
		iNextStartIndex = _is.read(iNextStartIndex, 1, false);
	}
}
