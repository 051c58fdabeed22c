package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TPraisePindaoTopicRsp extends JceStruct {

	static TelreZo.TUserInfo cache_userInfo;
	static TMedalSimpleInfo cache_medalInfo;

	public TelreZo.TUserInfo userInfo = null;

	public int result = 0;

	public String message = "";

	public TMedalSimpleInfo medalInfo = null;

	public TPraisePindaoTopicRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userInfo != null) {
			_os.write(userInfo, 0);
		}
		_os.write(result, 1);
		_os.write(message, 2);
		if (medalInfo != null) {
			_os.write(medalInfo, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userInfo == null) {
			cache_userInfo = new TelreZo.TUserInfo();
		}
		userInfo = (TelreZo.TUserInfo) _is.read(cache_userInfo, 0, false);
		result = _is.read(result, 1, false);
		message = _is.readString(2, false);
		if (cache_medalInfo == null) {
			cache_medalInfo = new TMedalSimpleInfo();
		}
		medalInfo = (TMedalSimpleInfo) _is.read(cache_medalInfo, 3, false);
	}
}
