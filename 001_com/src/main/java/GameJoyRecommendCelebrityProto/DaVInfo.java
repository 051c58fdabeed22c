package GameJoyRecommendCelebrityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class DaVInfo extends JceStruct {

	static TelreZo.TUserInfo cache_tUserInfo;

	public TelreZo.TUserInfo tUserInfo = null;

	public String legalReason = "";

	public int isFollowed = 0;

	public DaVInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (tUserInfo != null) {
			_os.write(tUserInfo, 0);
		}
		if (legalReason != null) {
			_os.write(legalReason, 1);
		}
		_os.write(isFollowed, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_tUserInfo == null) {
			cache_tUserInfo = new TelreZo.TUserInfo();
		}
		tUserInfo = (TelreZo.TUserInfo) _is.read(cache_tUserInfo, 0, false);
		legalReason = _is.readString(1, false);
		isFollowed = _is.read(isFollowed, 2, false);
	}
}
