package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class PindaoTopicSubreplyInfoForList extends JceStruct {

	static PindaoUserInfo cache_userInfo;
	static PindaoUserInfo cache_toUserInfo;

	public PindaoUserInfo userInfo = null;

	public PindaoUserInfo toUserInfo = null;

	public String content = "";

	public long subreply_id = 0L;

	public PindaoTopicSubreplyInfoForList() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userInfo != null) {
			_os.write(userInfo, 0);
		}
		if (toUserInfo != null) {
			_os.write(toUserInfo, 1);
		}
		if (content != null) {
			_os.write(content, 2);
		}
		_os.write(subreply_id, 3);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userInfo == null) {
			cache_userInfo = new PindaoUserInfo();
		}
		userInfo = (PindaoUserInfo) _is.read(cache_userInfo, 0, false);
		if (cache_toUserInfo == null) {
			cache_toUserInfo = new PindaoUserInfo();
		}
		toUserInfo = (PindaoUserInfo) _is.read(cache_toUserInfo, 1, false);
		content = _is.readString(2, false);
		subreply_id = _is.read(subreply_id, 3, false);
	}
}
