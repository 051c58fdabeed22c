package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserReplyTopicListRsp extends JceStruct {

	static ArrayList<PindaoTopicInfoForList> cache_vTopicList;

	public int iNextIndex = 0;

	public ArrayList<PindaoTopicInfoForList> vTopicList = null;

	public TGetUserReplyTopicListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iNextIndex, 0);
		if (vTopicList != null) {
			_os.write(vTopicList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		iNextIndex = _is.read(iNextIndex, 0, false);
		if (cache_vTopicList == null) {
			cache_vTopicList = new ArrayList<PindaoTopicInfoForList>();
			cache_vTopicList.add(new PindaoTopicInfoForList());
		}
		vTopicList = (ArrayList<PindaoTopicInfoForList>) _is.read(cache_vTopicList, 1, false);
	}
}
