package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 13, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoInfoRsp extends JceStruct {

	static ArrayList<TPindaoRankInfo> cache_vRankInfoList;

	public long gameId = 0L;

	public String creatorNickName = "";

	public String creatorHeadUrl = "";

	public String pindaoIcon = "";

	public String gameName = "";

	public String pindaoName = "";

	public int pindaoUserCount = 0;

	public int userRankIndex = 0;

	public int userLevel = 0;

	public long creatorId = 0L;

	public String introduction = "";

	public int focusFlag = 0;

	public String shareUrl = "";

	public ArrayList<TPindaoRankInfo> vRankInfoList = null;

	public TGetPindaoInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		if (creatorNickName != null) {
			_os.write(creatorNickName, 1);
		}
		if (creatorHeadUrl != null) {
			_os.write(creatorHeadUrl, 2);
		}
		if (pindaoIcon != null) {
			_os.write(pindaoIcon, 3);
		}
		if (gameName != null) {
			_os.write(gameName, 4);
		}
		if (pindaoName != null) {
			_os.write(pindaoName, 5);
		}
		_os.write(pindaoUserCount, 6);
		_os.write(userRankIndex, 7);
		_os.write(userLevel, 8);
		_os.write(creatorId, 9);
		if (introduction != null) {
			_os.write(introduction, 10);
		}
		_os.write(focusFlag, 11);
		if (shareUrl != null) {
			_os.write(shareUrl, 12);
		}
		if (vRankInfoList != null) {
			_os.write(vRankInfoList, 13);
		}
	}

	public void readFrom(JceInputStream _is) {
		gameId = _is.read(gameId, 0, false);
		creatorNickName = _is.readString(1, false);
		creatorHeadUrl = _is.readString(2, false);
		pindaoIcon = _is.readString(3, false);
		gameName = _is.readString(4, false);
		pindaoName = _is.readString(5, false);
		pindaoUserCount = _is.read(pindaoUserCount, 6, false);
		userRankIndex = _is.read(userRankIndex, 7, false);
		userLevel = _is.read(userLevel, 8, false);
		creatorId = _is.read(creatorId, 9, false);
		introduction = _is.readString(10, false);
		focusFlag = _is.read(focusFlag, 11, false);
		shareUrl = _is.readString(12, false);
		if (cache_vRankInfoList == null) {
			cache_vRankInfoList = new ArrayList<TPindaoRankInfo>();
			cache_vRankInfoList.add(new TPindaoRankInfo());
		}
		vRankInfoList = (ArrayList<TPindaoRankInfo>) _is.read(cache_vRankInfoList, 13, false);
	}
}
