package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 18, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupBriefInfo extends JceStruct {

	static TGroupGameInfo cache_relatedGame;
	static TGroupUserInfo cache_owner;

	public String face = "";

	public String name = "";

	public int memberNum = 0;

	public int maxMemberNum = 0;

	public TGroupGameInfo relatedGame = null;

	public TGroupUserInfo owner = null;

	public int genderRatio = 0;

	public boolean amIInGroup = false;

	public int id = 0;

	public long createTime = 0L;

	public String desc = "";

	public int newMemberNum = 0;

	public int joinVerifyFlag = 0;

	public int rank = 0;

	public String rankName = "";

	public int level = 0;

	public boolean currUserHasSignedInToday = false;

	public int expValue = 0;

	public int currLevelMaxExpValue = 0;

	public TGroupBriefInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (face != null) {
			_os.write(face, 0);
		}
		if (name != null) {
			_os.write(name, 1);
		}
		_os.write(memberNum, 2);
		_os.write(maxMemberNum, 3);
		if (relatedGame != null) {
			_os.write(relatedGame, 4);
		}
		if (owner != null) {
			_os.write(owner, 5);
		}
		_os.write(genderRatio, 6);
		_os.write(amIInGroup, 7);
		_os.write(id, 8);
		_os.write(createTime, 9);
		if (desc != null) {
			_os.write(desc, 10);
		}
		_os.write(newMemberNum, 11);
		_os.write(joinVerifyFlag, 12);
		_os.write(rank, 13);
		if (rankName != null) {
			_os.write(rankName, 14);
		}
		_os.write(level, 15);
		_os.write(currUserHasSignedInToday, 16);
		_os.write(expValue, 17);
		_os.write(currLevelMaxExpValue, 18);
	}

	public void readFrom(JceInputStream _is) {
		face = _is.readString(0, false);
		name = _is.readString(1, false);
		memberNum = _is.read(memberNum, 2, false);
		maxMemberNum = _is.read(maxMemberNum, 3, false);
		if (cache_relatedGame == null) {
			cache_relatedGame = new TGroupGameInfo();
		}
		relatedGame = (TGroupGameInfo) _is.read(cache_relatedGame, 4, false);
		if (cache_owner == null) {
			cache_owner = new TGroupUserInfo();
		}
		owner = (TGroupUserInfo) _is.read(cache_owner, 5, false);
		genderRatio = _is.read(genderRatio, 6, false);
		amIInGroup = _is.read(amIInGroup, 7, false);
		id = _is.read(id, 8, false);
		createTime = _is.read(createTime, 9, false);
		desc = _is.readString(10, false);
		newMemberNum = _is.read(newMemberNum, 11, false);
		joinVerifyFlag = _is.read(joinVerifyFlag, 12, false);
		rank = _is.read(rank, 13, false);
		rankName = _is.readString(14, false);
		level = _is.read(level, 15, false);
		currUserHasSignedInToday = _is.read(currUserHasSignedInToday, 16, false);
		expValue = _is.read(expValue, 17, false);
		currLevelMaxExpValue = _is.read(currLevelMaxExpValue, 18, false);
	}
}
