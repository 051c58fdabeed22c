package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 13, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetUserInfoV2Resp extends JceStruct {

	static TAccountInfo cache_accoutInfo;
	static Map<Integer, String> cache_fieldValues;
	static ArrayList<TRecentPlayGameInfo> cache_recentPlayGames;
	static ArrayList<TRecentVistorInfo> cache_recentVistorInfo;
	static ArrayList<TOutlineCount> cache_vecOutLineV2;
	static TFeedSimpleInfo cache_feedInfo;

	public long uin = 0L;

	public String qqNickName = "";

	public TAccountInfo accoutInfo = null;

	public int gender = 0;

	public int age = 0;

	public String face = "";

	public int level = 0;

	public int gameVipType = 0;

	public Map<Integer, String> fieldValues = null;

	public int myFansCnt = 0;

	public ArrayList<TRecentPlayGameInfo> recentPlayGames = null;

	public ArrayList<TRecentVistorInfo> recentVistorInfo = null;

	public ArrayList<TOutlineCount> vecOutLineV2 = null;

	public TFeedSimpleInfo feedInfo = null;

	public TBodyGetUserInfoV2Resp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uin, 0);
		if (qqNickName != null) {
			_os.write(qqNickName, 1);
		}
		if (accoutInfo != null) {
			_os.write(accoutInfo, 2);
		}
		_os.write(gender, 3);
		_os.write(age, 4);
		if (face != null) {
			_os.write(face, 5);
		}
		_os.write(level, 6);
		_os.write(gameVipType, 7);
		if (fieldValues != null) {
			_os.write(fieldValues, 8);
		}
		_os.write(myFansCnt, 9);
		if (recentPlayGames != null) {
			_os.write(recentPlayGames, 10);
		}
		if (recentVistorInfo != null) {
			_os.write(recentVistorInfo, 11);
		}
		if (vecOutLineV2 != null) {
			_os.write(vecOutLineV2, 12);
		}
		if (feedInfo != null) {
			_os.write(feedInfo, 13);
		}
	}

	public void readFrom(JceInputStream _is) {
		uin = _is.read(uin, 0, false);
		qqNickName = _is.readString(1, false);
		if (cache_accoutInfo == null) {
			cache_accoutInfo = new TAccountInfo();
		}
		accoutInfo = (TAccountInfo) _is.read(cache_accoutInfo, 2, false);
		gender = _is.read(gender, 3, false);
		age = _is.read(age, 4, false);
		face = _is.readString(5, false);
		level = _is.read(level, 6, false);
		gameVipType = _is.read(gameVipType, 7, false);
		if (cache_fieldValues == null) {
			cache_fieldValues = new HashMap<Integer, String>();
			cache_fieldValues.put(0, "");
		}
		fieldValues = (Map<Integer, String>) _is.read(cache_fieldValues, 8, false);
		myFansCnt = _is.read(myFansCnt, 9, false);
		if (cache_recentPlayGames == null) {
			cache_recentPlayGames = new ArrayList<TRecentPlayGameInfo>();
			cache_recentPlayGames.add(new TRecentPlayGameInfo());
		}
		recentPlayGames = (ArrayList<TRecentPlayGameInfo>) _is.read(cache_recentPlayGames, 10, false);
		if (cache_recentVistorInfo == null) {
			cache_recentVistorInfo = new ArrayList<TRecentVistorInfo>();
			cache_recentVistorInfo.add(new TRecentVistorInfo());
		}
		recentVistorInfo = (ArrayList<TRecentVistorInfo>) _is.read(cache_recentVistorInfo, 11, false);
		if (cache_vecOutLineV2 == null) {
			cache_vecOutLineV2 = new ArrayList<TOutlineCount>();
			cache_vecOutLineV2.add(new TOutlineCount());
		}
		vecOutLineV2 = (ArrayList<TOutlineCount>) _is.read(cache_vecOutLineV2, 12, false);
		if (cache_feedInfo == null) {
			cache_feedInfo = new TFeedSimpleInfo();
		}
		feedInfo = (TFeedSimpleInfo) _is.read(cache_feedInfo, 13, false);
	}
}
