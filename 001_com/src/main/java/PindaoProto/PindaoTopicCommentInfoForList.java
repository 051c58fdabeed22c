package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 7, in the order of the fields below; every tag is optional on read.
 */
public final class PindaoTopicCommentInfoForList extends JceStruct {

	static PindaoUserInfo cache_userInfo;
	static ArrayList<PindaoTopicSubreplyInfoForList> cache_vPindaoTopicSubreplyList;

	public PindaoUserInfo userInfo = null;

	public int isSupport = 0;

	public int support_count = 0;

	public long publish_time = 0L;

	public String content = "";

	public ArrayList<PindaoTopicSubreplyInfoForList> vPindaoTopicSubreplyList = null;

	public int hasMoreSubreply = 0;

	public long comment_id = 0L;

	public PindaoTopicCommentInfoForList() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userInfo != null) {
			_os.write(userInfo, 0);
		}
		_os.write(isSupport, 1);
		_os.write(support_count, 2);
		_os.write(publish_time, 3);
		if (content != null) {
			_os.write(content, 4);
		}
		if (vPindaoTopicSubreplyList != null) {
			_os.write(vPindaoTopicSubreplyList, 5);
		}
		_os.write(hasMoreSubreply, 6);
		_os.write(comment_id, 7);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userInfo == null) {
			cache_userInfo = new PindaoUserInfo();
		}
		userInfo = (PindaoUserInfo) _is.read(cache_userInfo, 0, false);
		isSupport = _is.read(isSupport, 1, false);
		support_count = _is.read(support_count, 2, false);
		publish_time = _is.read(publish_time, 3, false);
		content = _is.readString(4, false);
		if (cache_vPindaoTopicSubreplyList == null) {
			cache_vPindaoTopicSubreplyList = new ArrayList<PindaoTopicSubreplyInfoForList>();
			cache_vPindaoTopicSubreplyList.add(new PindaoTopicSubreplyInfoForList());
		}
		vPindaoTopicSubreplyList = (ArrayList<PindaoTopicSubreplyInfoForList>) _is.read(cache_vPindaoTopicSubreplyList, 5, false);
		hasMoreSubreply = _is.read(hasMoreSubreply, 6, false);
		comment_id = _is.read(comment_id, 7, false);
	}
}
