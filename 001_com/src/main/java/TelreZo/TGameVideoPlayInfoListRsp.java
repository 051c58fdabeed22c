package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGameVideoPlayInfoListRsp extends JceStruct {

	static ArrayList<TGetGameVideoPlayInfoRsp> cache_liveShowInfos;

	public ArrayList<TGetGameVideoPlayInfoRsp> liveShowInfos = null;

	public TGameVideoPlayInfoListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (liveShowInfos != null) {
			_os.write(liveShowInfos, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_liveShowInfos == null) {
			cache_liveShowInfos = new ArrayList<TGetGameVideoPlayInfoRsp>();
			cache_liveShowInfos.add(new TGetGameVideoPlayInfoRsp());
		}
		liveShowInfos = (ArrayList<TGetGameVideoPlayInfoRsp>) _is.read(cache_liveShowInfos, 0, false);
	}
}
