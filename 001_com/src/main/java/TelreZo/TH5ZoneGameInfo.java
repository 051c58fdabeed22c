package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TH5ZoneGameInfo extends JceStruct {

	static TUnitBaseInfo cache_gameInfo;

	public TUnitBaseInfo gameInfo = null;

	public String url = "";

	public TH5ZoneGameInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gameInfo != null) {
			_os.write(gameInfo, 0);
		}
		if (url != null) {
			_os.write(url, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_gameInfo == null) {
			cache_gameInfo = new TUnitBaseInfo();
		}
		gameInfo = (TUnitBaseInfo) _is.read(cache_gameInfo, 0, false);
		url = _is.readString(1, false);
	}
}
