package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoTopicCommentListRsp extends JceStruct {

	static List<PindaoTopicCommentInfoForList> cache_vPindaoTopicCommentList;
	static ArrayList<Long> cache_pindaoManagerIdList;

	public List<PindaoTopicCommentInfoForList> vPindaoTopicCommentList = null;

	public ArrayList<Long> pindaoManagerIdList = null;

	public int iNextIndex = 0;

	public TGetPindaoTopicCommentListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vPindaoTopicCommentList != null) {
			_os.write(vPindaoTopicCommentList, 0);
		}
		if (pindaoManagerIdList != null) {
			_os.write(pindaoManagerIdList, 1);
		}
		_os.write(iNextIndex, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vPindaoTopicCommentList == null) {
			cache_vPindaoTopicCommentList = new ArrayList<PindaoTopicCommentInfoForList>();
			cache_vPindaoTopicCommentList.add(new PindaoTopicCommentInfoForList());
		}
		vPindaoTopicCommentList = (List<PindaoTopicCommentInfoForList>) _is.read(cache_vPindaoTopicCommentList, 0, false);
		if (cache_pindaoManagerIdList == null) {
			cache_pindaoManagerIdList = new ArrayList<Long>();
			cache_pindaoManagerIdList.add(0L);
		}
		pindaoManagerIdList = (ArrayList<Long>) _is.read(cache_pindaoManagerIdList, 1, false);
		iNextIndex = _is.read(iNextIndex, 2, false);
	}
}
