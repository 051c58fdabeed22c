package PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TOneGamePKInfo extends JceStruct {

	static ArrayList<TUserBriefPKInfo> cache_teamInfoList;
	static ArrayList<TUserBriefPKInfo> cache_enemyInfoList;

	public long pk_result = 0L;

	public int pk_type = 0;

	public long timestamp = 0L;

	public ArrayList<TUserBriefPKInfo> teamInfoList = null;

	public ArrayList<TUserBriefPKInfo> enemyInfoList = null;

	public TOneGamePKInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pk_result, 0);
		_os.write(pk_type, 1);
		_os.write(timestamp, 2);
		if (teamInfoList != null) {
			_os.write(teamInfoList, 3);
		}
		if (enemyInfoList != null) {
			_os.write(enemyInfoList, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		pk_result = _is.read(pk_result, 0, false);
		pk_type = _is.read(pk_type, 1, false);
		timestamp = _is.read(timestamp, 2, false);
		if (cache_teamInfoList == null) {
			cache_teamInfoList = new ArrayList<TUserBriefPKInfo>();
			cache_teamInfoList.add(new TUserBriefPKInfo());
		}
		teamInfoList = (ArrayList<TUserBriefPKInfo>) _is.read(cache_teamInfoList, 3, false);
		if (cache_enemyInfoList == null) {
			cache_enemyInfoList = new ArrayList<TUserBriefPKInfo>();
			cache_enemyInfoList.add(new TUserBriefPKInfo());
		}
		enemyInfoList = (ArrayList<TUserBriefPKInfo>) _is.read(cache_enemyInfoList, 4, false);
	}
}
