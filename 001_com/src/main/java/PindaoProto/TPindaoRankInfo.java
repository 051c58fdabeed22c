package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoRankInfo extends JceStruct {

	static TelreZo.TUserInfo cache_userInfo;

	public int iRankIndex = 0;

	public int iScore = 0;

	public TelreZo.TUserInfo userInfo = null;

	public TPindaoRankInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iRankIndex, 0);
		_os.write(iScore, 1);
		if (userInfo != null) {
			_os.write(userInfo, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		iRankIndex = _is.read(iRankIndex, 0, false);
		iScore = _is.read(iScore, 1, false);
		if (cache_userInfo == null) {
			cache_userInfo = new TelreZo.TUserInfo();
		}
		userInfo = (TelreZo.TUserInfo) _is.read(cache_userInfo, 2, false);
	}
}
