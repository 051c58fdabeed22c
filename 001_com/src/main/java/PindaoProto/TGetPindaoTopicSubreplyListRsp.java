package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoTopicSubreplyListRsp extends JceStruct {

	static List<PindaoTopicSubreplyInfoForList> cache_vPindaoTopicSubreplyList;

	public List<PindaoTopicSubreplyInfoForList> vPindaoTopicSubreplyList = null;

	public int iNextIndex = 0;

	public TGetPindaoTopicSubreplyListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vPindaoTopicSubreplyList != null) {
			_os.write(vPindaoTopicSubreplyList, 0);
		}
		_os.write(iNextIndex, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vPindaoTopicSubreplyList == null) {
			cache_vPindaoTopicSubreplyList = new ArrayList<PindaoTopicSubreplyInfoForList>();
			cache_vPindaoTopicSubreplyList.add(new PindaoTopicSubreplyInfoForList());
		}
		vPindaoTopicSubreplyList = (List<PindaoTopicSubreplyInfoForList>) _is.read(cache_vPindaoTopicSubreplyList, 0, false);
		iNextIndex = _is.read(iNextIndex, 1, false);
	}
}
