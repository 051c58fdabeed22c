package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoTopicListRsp extends JceStruct {

	static ArrayList<PindaoTopicInfoForList> cache_vPindaoTopicList;

	public ArrayList<PindaoTopicInfoForList> vPindaoTopicList = null;

	public long next_reply_time = 0L;

	public TGetPindaoTopicListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vPindaoTopicList != null) {
			_os.write(vPindaoTopicList, 0);
		}
		_os.write(next_reply_time, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vPindaoTopicList == null) {
			cache_vPindaoTopicList = new ArrayList<PindaoTopicInfoForList>();
			cache_vPindaoTopicList.add(new PindaoTopicInfoForList());
		}
		vPindaoTopicList = (ArrayList<PindaoTopicInfoForList>) _is.read(cache_vPindaoTopicList, 0, false);
		next_reply_time = _is.read(next_reply_time, 1, false);
	}
}
