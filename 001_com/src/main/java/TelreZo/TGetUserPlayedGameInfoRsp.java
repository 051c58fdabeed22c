package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserPlayedGameInfoRsp extends JceStruct {

	static ArrayList<TRecentPlayGameInfo> cache_gameInfoList;

	public ArrayList<TRecentPlayGameInfo> gameInfoList = null;

	public TGetUserPlayedGameInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gameInfoList != null) {
			_os.write(gameInfoList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_gameInfoList == null) {
			cache_gameInfoList = new ArrayList<TRecentPlayGameInfo>();
			cache_gameInfoList.add(new TRecentPlayGameInfo());
		}
		gameInfoList = (ArrayList<TRecentPlayGameInfo>) _is.read(cache_gameInfoList, 0, false);
	}
}
