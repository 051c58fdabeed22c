package PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 * One PK game: the player's own brief info and the game's PK info.
 */
public final class ttxdPKGameDataOne extends JceStruct {

	static TUserBriefPKInfo cache_myInfo;
	static TOneGamePKInfo cache_pkInfoList;

	public TUserBriefPKInfo myInfo = null;

	public TOneGamePKInfo pkInfoList = null;

	public ttxdPKGameDataOne() {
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
			cache_pkInfoList = new TOneGamePKInfo();
		}
		pkInfoList = (TOneGamePKInfo) _is.read(cache_pkInfoList, 1, false);
	}
}
