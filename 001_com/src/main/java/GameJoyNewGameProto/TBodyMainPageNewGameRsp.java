package GameJoyNewGameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyMainPageNewGameRsp extends JceStruct {

	static ArrayList<TNewGameInfo> cache_newGameInfoList;

	public ArrayList<TNewGameInfo> newGameInfoList = null;

	public TBodyMainPageNewGameRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (newGameInfoList != null) {
			_os.write(newGameInfoList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_newGameInfoList == null) {
			cache_newGameInfoList = new ArrayList<TNewGameInfo>();
			cache_newGameInfoList.add(new TNewGameInfo());
		}
		newGameInfoList = (ArrayList<TNewGameInfo>) _is.read(cache_newGameInfoList, 0, false);
	}
}
