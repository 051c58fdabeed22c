package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGuidePageRecommPindaoResp extends JceStruct {

	static ArrayList<TPindaoBriefInfo> cache_vecRecommPindaoList;
	static Map<Long, Integer> cache_mapIsJoined;

	public ArrayList<TPindaoBriefInfo> vecRecommPindaoList = null;

	public Map<Long, Integer> mapIsJoined = null;

	public TGetGuidePageRecommPindaoResp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecRecommPindaoList != null) {
			_os.write(vecRecommPindaoList, 0);
		}
		if (mapIsJoined != null) {
			_os.write(mapIsJoined, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vecRecommPindaoList == null) {
			cache_vecRecommPindaoList = new ArrayList<TPindaoBriefInfo>();
			cache_vecRecommPindaoList.add(new TPindaoBriefInfo());
		}
		vecRecommPindaoList = (ArrayList<TPindaoBriefInfo>) _is.read(cache_vecRecommPindaoList, 0, false);
		if (cache_mapIsJoined == null) {
			cache_mapIsJoined = new HashMap<Long, Integer>();
			cache_mapIsJoined.put(0L, 0);
		}
		mapIsJoined = (Map<Long, Integer>) _is.read(cache_mapIsJoined, 1, false);
	}
}
