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
public final class TGetPindaoHotTopicListRsp extends JceStruct {

	static ArrayList<PindaoTopicInfoForList> cache_vPindaoTopicList;
	static Map<Long, Boolean> cache_mTopicIdUserJoinFlag;

	public ArrayList<PindaoTopicInfoForList> vPindaoTopicList = null;

	public Map<Long, Boolean> mTopicIdUserJoinFlag = null;

	public String sContext = "";

	public TGetPindaoHotTopicListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vPindaoTopicList != null) {
			_os.write(vPindaoTopicList, 0);
		}
		if (mTopicIdUserJoinFlag != null) {
			_os.write(mTopicIdUserJoinFlag, 1);
		}
		if (sContext != null) {
			_os.write(sContext, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vPindaoTopicList == null) {
			cache_vPindaoTopicList = new ArrayList<PindaoTopicInfoForList>();
			cache_vPindaoTopicList.add(new PindaoTopicInfoForList());
		}
		vPindaoTopicList = (ArrayList<PindaoTopicInfoForList>) _is.read(cache_vPindaoTopicList, 0, false);
		if (cache_mTopicIdUserJoinFlag == null) {
			cache_mTopicIdUserJoinFlag = new HashMap<Long, Boolean>();
			cache_mTopicIdUserJoinFlag.put(0L, false);
		}
		mTopicIdUserJoinFlag = (Map<Long, Boolean>) _is.read(cache_mTopicIdUserJoinFlag, 1, false);
		sContext = _is.readString(2, false);
	}
}
