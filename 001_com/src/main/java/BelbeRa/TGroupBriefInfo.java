package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 18, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupBriefInfo extends JceStruct {

    static TGroupUserInfo cache_owner;
    static TGroupGameInfo cache_relatedGame;

    public int id = 0;

    public TGroupUserInfo owner = null;

    public String name = "";

    public TGroupGameInfo relatedGame = null;

    public long createTime = 0L;

    public int maxMemberNum = 0;

    public int memberNum = 0;

    public String desc = "";

    public String face = "";

    public int genderRatio = 0;

    public int newMemberNum = 0;

    public int joinVerifyFlag = 0;

    public boolean amIInGroup = false;

    public int rank = 0;

    public String rankName = "";

    public int level = 0;

    public int expValue = 0;

    public int currLevelMaxExpValue = 0;

    public boolean currUserHasSignedInToday = false;

    public TGroupBriefInfo() {
    }

    public TGroupBriefInfo(int id, TGroupUserInfo owner, String name, TGroupGameInfo relatedGame, long createTime, int maxMemberNum, int memberNum, String desc, String face, int genderRatio, int newMemberNum, int joinVerifyFlag, boolean amIInGroup, int rank, String rankName, int level, int expValue, int currLevelMaxExpValue, boolean currUserHasSignedInToday) {
        this.id = id;
        this.owner = owner;
        this.name = name;
        this.relatedGame = relatedGame;
        this.createTime = createTime;
        this.maxMemberNum = maxMemberNum;
        this.memberNum = memberNum;
        this.desc = desc;
        this.face = face;
        this.genderRatio = genderRatio;
        this.newMemberNum = newMemberNum;
        this.joinVerifyFlag = joinVerifyFlag;
        this.amIInGroup = amIInGroup;
        this.rank = rank;
        this.rankName = rankName;
        this.level = level;
        this.expValue = expValue;
        this.currLevelMaxExpValue = currLevelMaxExpValue;
        this.currUserHasSignedInToday = currUserHasSignedInToday;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        if (owner != null) {
            _os.write(owner, 1);
        }
        if (name != null) {
            _os.write(name, 2);
        }
        if (relatedGame != null) {
            _os.write(relatedGame, 3);
        }
        _os.write(createTime, 4);
        _os.write(maxMemberNum, 5);
        _os.write(memberNum, 6);
        if (desc != null) {
            _os.write(desc, 7);
        }
        if (face != null) {
            _os.write(face, 8);
        }
        _os.write(genderRatio, 9);
        _os.write(newMemberNum, 10);
        _os.write(joinVerifyFlag, 11);
        _os.write(amIInGroup, 12);
        _os.write(rank, 13);
        if (rankName != null) {
            _os.write(rankName, 14);
        }
        _os.write(level, 15);
        _os.write(expValue, 16);
        _os.write(currLevelMaxExpValue, 17);
        _os.write(currUserHasSignedInToday, 18);
    }

    public void readFrom(JceInputStream _is) {
        id = _is.read(id, 0, false);
        if (cache_owner == null) {
            cache_owner = new TGroupUserInfo();
        }
        owner = (TGroupUserInfo) _is.read(cache_owner, 1, false);
        name = _is.readString(2, false);
        if (cache_relatedGame == null) {
            cache_relatedGame = new TGroupGameInfo();
        }
        relatedGame = (TGroupGameInfo) _is.read(cache_relatedGame, 3, false);
        createTime = _is.read(createTime, 4, false);
        maxMemberNum = _is.read(maxMemberNum, 5, false);
        memberNum = _is.read(memberNum, 6, false);
        desc = _is.readString(7, false);
        face = _is.readString(8, false);
        genderRatio = _is.read(genderRatio, 9, false);
        newMemberNum = _is.read(newMemberNum, 10, false);
        joinVerifyFlag = _is.read(joinVerifyFlag, 11, false);
        amIInGroup = _is.read(amIInGroup, 12, false);
        rank = _is.read(rank, 13, false);
        rankName = _is.readString(14, false);
        level = _is.read(level, 15, false);
        expValue = _is.read(expValue, 16, false);
        currLevelMaxExpValue = _is.read(currLevelMaxExpValue, 17, false);
        currUserHasSignedInToday = _is.read(currUserHasSignedInToday, 18, false);
    }
}
