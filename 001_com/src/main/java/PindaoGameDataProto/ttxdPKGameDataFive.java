package PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 * Five PK games: the player's own brief info and one PK info per game.
 */
public final class ttxdPKGameDataFive extends JceStruct {

	static TUserBriefPKInfo cache_myInfo;
	static ArrayList<TOneGamePKInfo> cache_pkInfoList;

	public TUserBriefPKInfo myInfo = null;

	public ArrayList<TOneGamePKInfo> pkInfoList = null;

	public ttxdPKGameDataFive() {
	}

	public void writeTo(JceOutputStream _os) {
		if (myInfo != null) {
			_os.write(myInfo, 0);
		}
		if (pkInfoList != null) {
			_os.write(pkInfoList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_myInfo == null) {
			cache_myInfo = new TUserBriefPKInfo();
		}
		myInfo = (TUserBriefPKInfo) _is.read(cache_myInfo, 0, false);
		if (cache_pkInfoList == null) {
			cache_pkInfoList = new ArrayList<TOneGamePKInfo>();
			cache_pkInfoList.add(new TOneGamePKInfo());
		}
		pkInfoList = (ArrayList<TOneGamePKInfo>) _is.read(cache_pkInfoList, 1, false);
	}
}
