package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGameZoneGameListResp extends JceStruct {

	static ArrayList<TUnitBaseInfo> cache_gameList;
	static ArrayList<TH5ZoneGameInfo> cache_h5ZoneList;
	static ArrayList<TUnitBaseInfo> cache_partnerGameList;

	public ArrayList<TUnitBaseInfo> gameList = null;

	public ArrayList<TH5ZoneGameInfo> h5ZoneList = null;

	public ArrayList<TUnitBaseInfo> partnerGameList = null;

	public TBodyGetGameZoneGameListResp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gameList != null) {
			_os.write(gameList, 0);
		}
		if (h5ZoneList != null) {
			_os.write(h5ZoneList, 1);
		}
		if (partnerGameList != null) {
			_os.write(partnerGameList, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_gameList == null) {
			cache_gameList = new ArrayList<TUnitBaseInfo>();
			cache_gameList.add(new TUnitBaseInfo());
		}
		gameList = (ArrayList<TUnitBaseInfo>) _is.read(cache_gameList, 0, false);
		if (cache_h5ZoneList == null) {
			cache_h5ZoneList = new ArrayList<TH5ZoneGameInfo>();
			cache_h5ZoneList.add(new TH5ZoneGameInfo());
		}
		h5ZoneList = (ArrayList<TH5ZoneGameInfo>) _is.read(cache_h5ZoneList, 1, false);
		if (cache_partnerGameList == null) {
			cache_partnerGameList = new ArrayList<TUnitBaseInfo>();
			cache_partnerGameList.add(new TUnitBaseInfo());
		}
		partnerGameList = (ArrayList<TUnitBaseInfo>) _is.read(cache_partnerGameList, 2, false);
	}
}
