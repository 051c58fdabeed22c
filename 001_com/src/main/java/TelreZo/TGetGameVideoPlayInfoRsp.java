package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGameVideoPlayInfoRsp extends JceStruct {

	static ArrayList<TAnchorItem> cache_anchorRoomInfos;

	public long gameId = 0L;

	public String title = "";

	public String subTitle = "";

	public String iconUrl = "";

	public ArrayList<TAnchorItem> anchorRoomInfos = null;

	public TGetGameVideoPlayInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		if (title != null) {
			_os.write(title, 1);
		}
		if (subTitle != null) {
			_os.write(subTitle, 2);
		}
		if (iconUrl != null) {
			_os.write(iconUrl, 3);
		}
		if (anchorRoomInfos != null) {
			_os.write(anchorRoomInfos, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		gameId = _is.read(gameId, 0, false);
		title = _is.readString(1, false);
		subTitle = _is.readString(2, false);
		iconUrl = _is.readString(3, false);
		if (cache_anchorRoomInfos == null) {
			cache_anchorRoomInfos = new ArrayList<TAnchorItem>();
			cache_anchorRoomInfos.add(new TAnchorItem());
		}
		anchorRoomInfos = (ArrayList<TAnchorItem>) _is.read(cache_anchorRoomInfos, 4, false);
	}
}
