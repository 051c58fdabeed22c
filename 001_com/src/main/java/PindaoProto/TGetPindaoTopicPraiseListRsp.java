package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoTopicPraiseListRsp extends JceStruct {

	static List<TelreZo.TUserInfo> cache_userInfoList;

	public List<TelreZo.TUserInfo> userInfoList = null;

	public int totalSize = 0;

	public TGetPindaoTopicPraiseListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userInfoList != null) {
			_os.write(userInfoList, 0);
		}
		_os.write(totalSize, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userInfoList == null) {
			cache_userInfoList = new ArrayList<TelreZo.TUserInfo>();
			cache_userInfoList.add(new TelreZo.TUserInfo());
		}
		userInfoList = (List<TelreZo.TUserInfo>) _is.read(cache_userInfoList, 0, false);
		totalSize = _is.read(totalSize, 1, false);
	}
}
