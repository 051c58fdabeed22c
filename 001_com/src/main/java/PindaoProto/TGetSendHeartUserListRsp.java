package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetSendHeartUserListRsp extends JceStruct {

	static List<TelreZo.TUserInfo> cache_userInfoList;

	public List<TelreZo.TUserInfo> userInfoList = null;

	public int next = 0;

	public TGetSendHeartUserListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userInfoList != null) {
			_os.write(userInfoList, 0);
		}
		_os.write(next, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userInfoList == null) {
			cache_userInfoList = new ArrayList<TelreZo.TUserInfo>();
			cache_userInfoList.add(new TelreZo.TUserInfo());
		}
		userInfoList = (List<TelreZo.TUserInfo>) _is.read(cache_userInfoList, 0, false);
		next = _is.read(next, 1, false);
	}
}
