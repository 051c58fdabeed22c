package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserPindaoRankInfoRsp extends JceStruct {

	static TelreZo.TUserInfo cache_userInfo;

	public TelreZo.TUserInfo userInfo = null;

	public int iLevel = 0;

	public double dPercent = 0.0;

	public int iMonthScore = 0;

	public int iNextLevelScore = 0;

	public long iRankIndex = 0L;

	public int iScore = 0;

	public TGetUserPindaoRankInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userInfo != null) {
			_os.write(userInfo, 0);
		}
		_os.write(iLevel, 1);
		_os.write(dPercent, 2);
		_os.write(iMonthScore, 3);
		_os.write(iNextLevelScore, 4);
		_os.write(iRankIndex, 5);
		_os.write(iScore, 6);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userInfo == null) {
			cache_userInfo = new TelreZo.TUserInfo();
		}
		userInfo = (TelreZo.TUserInfo) _is.read(cache_userInfo, 0, false);
		iLevel = _is.read(iLevel, 1, false);
		dPercent = _is.read(dPercent, 2, false);
		iMonthScore = _is.read(iMonthScore, 3, false);
		iNextLevelScore = _is.read(iNextLevelScore, 4, false);
		iRankIndex = _is.read(iRankIndex, 5, false);
		iScore = _is.read(iScore, 6, false);
	}
}
