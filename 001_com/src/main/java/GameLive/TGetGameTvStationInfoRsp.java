package GameLive;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGameTvStationInfoRsp extends JceStruct {

	static ArrayList<TelreZo.TGameTvStationBaseInfo> cache_gameTvStationInfos;

	public ArrayList<TelreZo.TGameTvStationBaseInfo> gameTvStationInfos = null;

	public TGetGameTvStationInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gameTvStationInfos != null) {
			_os.write(gameTvStationInfos, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_gameTvStationInfos == null) {
			cache_gameTvStationInfos = new ArrayList<TelreZo.TGameTvStationBaseInfo>();
			cache_gameTvStationInfos.add(new TelreZo.TGameTvStationBaseInfo());
		}
		gameTvStationInfos = (ArrayList<TelreZo.TGameTvStationBaseInfo>) _is.read(cache_gameTvStationInfos, 0, false);
	}
}
