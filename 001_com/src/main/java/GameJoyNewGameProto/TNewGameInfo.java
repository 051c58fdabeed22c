package GameJoyNewGameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TNewGameInfo extends JceStruct {

	static TelreZo.TRecommendGameInfo cache_stGameInfo;
	static ArrayList<String> cache_previewImageURLList;

	public String gameGiftDescription = "";

	public TelreZo.TRecommendGameInfo stGameInfo = null;

	public String reserveDescription = "";

	public int alreadyReserved = 0;

	public ArrayList<String> previewImageURLList = null;

	public TNewGameInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gameGiftDescription != null) {
			_os.write(gameGiftDescription, 0);
		}
		if (stGameInfo != null) {
			_os.write(stGameInfo, 1);
		}
		if (reserveDescription != null) {
			_os.write(reserveDescription, 2);
		}
		_os.write(alreadyReserved, 3);
		if (previewImageURLList != null) {
			_os.write(previewImageURLList, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		gameGiftDescription = _is.readString(0, false);
		if (cache_stGameInfo == null) {
			cache_stGameInfo = new TelreZo.TRecommendGameInfo();
		}
		stGameInfo = (TelreZo.TRecommendGameInfo) _is.read(cache_stGameInfo, 1, false);
		reserveDescription = _is.readString(2, false);
		alreadyReserved = _is.read(alreadyReserved, 3, false);
		if (cache_previewImageURLList == null) {
			cache_previewImageURLList = new ArrayList<String>();
			cache_previewImageURLList.add("");
		}
		previewImageURLList = (ArrayList<String>) _is.read(cache_previewImageURLList, 4, false);
	}
}
