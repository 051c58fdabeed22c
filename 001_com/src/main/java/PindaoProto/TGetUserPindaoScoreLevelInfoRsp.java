package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserPindaoScoreLevelInfoRsp extends JceStruct {

	static ArrayList<TUserTodayScore> cache_vUserTodayScoreList;
	static TelreZo.TUserInfo cache_userInfo;

	public ArrayList<TUserTodayScore> vUserTodayScoreList = null;

	public TelreZo.TUserInfo userInfo = null;

	public int iScore = 0;

	public int iNextLevelScore = 0;

	public int iLevel = 0;

	public TGetUserPindaoScoreLevelInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vUserTodayScoreList != null) {
			_os.write(vUserTodayScoreList, 0);
		}
		if (userInfo != null) {
			_os.write(userInfo, 1);
		}
		_os.write(iScore, 2);
		_os.write(iNextLevelScore, 3);
		_os.write(iLevel, 4);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vUserTodayScoreList == null) {
			cache_vUserTodayScoreList = new ArrayList<TUserTodayScore>();
			cache_vUserTodayScoreList.add(new TUserTodayScore());
		}
		vUserTodayScoreList = (ArrayList<TUserTodayScore>) _is.read(cache_vUserTodayScoreList, 0, false);
		if (cache_userInfo == null) {
			cache_userInfo = new TelreZo.TUserInfo();
		}
		userInfo = (TelreZo.TUserInfo) _is.read(cache_userInfo, 1, false);
		iScore = _is.read(iScore, 2, false);
		iNextLevelScore = _is.read(iNextLevelScore, 3, false);
		iLevel = _is.read(iLevel, 4, false);
	}
}
