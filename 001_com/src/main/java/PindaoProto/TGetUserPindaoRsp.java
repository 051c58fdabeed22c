package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserPindaoRsp extends JceStruct {

	static ArrayList<TPindaoBriefInfo> cache_userPindaoList;
	static Map<Long, TUserPindaoInfo> cache_userPindaoInfoMap;

	public ArrayList<TPindaoBriefInfo> userPindaoList = null;

	public Map<Long, TUserPindaoInfo> userPindaoInfoMap = null;

	public boolean isEnd = false;

	public TGetUserPindaoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userPindaoList != null) {
			_os.write(userPindaoList, 0);
		}
		if (userPindaoInfoMap != null) {
			_os.write(userPindaoInfoMap, 1);
		}
		_os.write(isEnd, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userPindaoList == null) {
			cache_userPindaoList = new ArrayList<TPindaoBriefInfo>();
			cache_userPindaoList.add(new TPindaoBriefInfo());
		}
		userPindaoList = (ArrayList<TPindaoBriefInfo>) _is.read(cache_userPindaoList, 0, false);
		if (cache_userPindaoInfoMap == null) {
			cache_userPindaoInfoMap = new HashMap<Long, TUserPindaoInfo>();
			cache_userPindaoInfoMap.put(0L, new TUserPindaoInfo());
		}
		userPindaoInfoMap = (Map<Long, TUserPindaoInfo>) _is.read(cache_userPindaoInfoMap, 1, false);
		isEnd = _is.read(isEnd, 2, false);
	}
}
