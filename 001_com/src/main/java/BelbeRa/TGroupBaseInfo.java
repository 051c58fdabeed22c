package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 24, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupBaseInfo extends JceStruct {

    static TGroupGameInfo cache_relatedGame;
    static ArrayList<TelreZo.TForumItem> cache_vForumItem;
    static TGroupUserInfo cache_groupOwnerInfo;
    static ArrayList<TGroupUserInfo> cache_memberList;

    public long id = 0L;

    public String face = "";

    public String cover = "";

    public String name = "";

    public TGroupGameInfo relatedGame = null;

    public String desc = "";

    public long createTime = 0L;

    public long owner = 0L;

    public int joinVerifyFlag = 0;

    public String forumUrl = "";

    public int maxMemberNum = 0;

    public boolean amIInGroup = false;

    public int level = 0;

    public boolean currUserHasSignedInToday = false;

    public ArrayList<TelreZo.TForumItem> vForumItem = null;

    public TGroupUserInfo groupOwnerInfo = null;

    public int newMemberNum = 0;

    public int malePercent = 0;

    public ArrayList<TGroupUserInfo> memberList = null;

    public int newsFlag = 0;

    public int recommendFlag = 0;

    public String dialogId = "";

    public int totalMemberNum = 0;

    public int rank = 0;

    public String rankName = "";

    public TGroupBaseInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        if (face != null) {
            _os.write(face, 1);
        }
        if (cover != null) {
            _os.write(cover, 2);
        }
        if (name != null) {
            _os.write(name, 3);
        }
        if (relatedGame != null) {
            _os.write(relatedGame, 4);
        }
        if (desc != null) {
            _os.write(desc, 5);
        }
        _os.write(createTime, 6);
        _os.write(owner, 7);
        _os.write(joinVerifyFlag, 8);
        if (forumUrl != null) {
            _os.write(forumUrl, 9);
        }
        _os.write(maxMemberNum, 10);
        _os.write(amIInGroup, 11);
        _os.write(level, 12);
        _os.write(currUserHasSignedInToday, 13);
        if (vForumItem != null) {
            _os.write(vForumItem, 14);
        }
        if (groupOwnerInfo != null) {
            _os.write(groupOwnerInfo, 15);
        }
        _os.write(newMemberNum, 16);
        _os.write(malePercent, 17);
        if (memberList != null) {
            _os.write(memberList, 18);
        }
        _os.write(newsFlag, 19);
        _os.write(recommendFlag, 20);
        if (dialogId != null) {
            _os.write(dialogId, 21);
        }
        _os.write(totalMemberNum, 22);
        _os.write(rank, 23);
        if (rankName != null) {
            _os.write(rankName, 24);
        }
    }

    public void readFrom(JceInputStream _is) {
        id = _is.read(id, 0, false);
        face = _is.readString(1, false);
        cover = _is.readString(2, false);
        name = _is.readString(3, false);
        if (cache_relatedGame == null) {
            cache_relatedGame = new TGroupGameInfo();
        }
        relatedGame = (TGroupGameInfo) _is.read(cache_relatedGame, 4, false);
        desc = _is.readString(5, false);
        createTime = _is.read(createTime, 6, false);
        owner = _is.read(owner, 7, false);
        joinVerifyFlag = _is.read(joinVerifyFlag, 8, false);
        forumUrl = _is.readString(9, false);
        maxMemberNum = _is.read(maxMemberNum, 10, false);
        amIInGroup = _is.read(amIInGroup, 11, false);
        level = _is.read(level, 12, false);
        currUserHasSignedInToday = _is.read(currUserHasSignedInToday, 13, false);
        if (cache_vForumItem == null) {
            cache_vForumItem = new ArrayList<TelreZo.TForumItem>();
            cache_vForumItem.add(new TelreZo.TForumItem());
        }
        vForumItem = (ArrayList<TelreZo.TForumItem>) _is.read(cache_vForumItem, 14, false);
        if (cache_groupOwnerInfo == null) {
            cache_groupOwnerInfo = new TGroupUserInfo();
        }
        groupOwnerInfo = (TGroupUserInfo) _is.read(cache_groupOwnerInfo, 15, false);
        newMemberNum = _is.read(newMemberNum, 16, false);
        malePercent = _is.read(malePercent, 17, false);
        if (cache_memberList == null) {
            cache_memberList = new ArrayList<TGroupUserInfo>();
            cache_memberList.add(new TGroupUserInfo());
        }
        memberList = (ArrayList<TGroupUserInfo>) _is.read(cache_memberList, 18, false);
        newsFlag = _is.read(newsFlag, 19, false);
        recommendFlag = _is.read(recommendFlag, 20, false);
        dialogId = _is.readString(21, false);
        totalMemberNum = _is.read(totalMemberNum, 22, false);
        rank = _is.read(rank, 23, false);
        rankName = _is.readString(24, false);
    }
}
