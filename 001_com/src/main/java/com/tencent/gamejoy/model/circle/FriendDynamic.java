/*
 * Models one friend activity card. The record constructor copies text, counts, pictures and the
 * content jump action from an info-flow record, then maps the record's content type to a card type
 * and picks where the game label and its jump come from. Entries are stored with contentId as a
 * unique column. getTypeName turns the card type back into a string code.
 */
package com.tencent.gamejoy.model.circle;

import LandaLor.TInfoFlowRecord;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.profile.UserInfo;

@Table(version = 4)
public class FriendDynamic {
    public static final int TYPE_BBS = 0;// bbs动态
    public static final int TYPE_VIDEO = 1;// 视频动态
    public static final int TYPE_TOPIC = 2;// 总结动态
    public static final int TYPE_ZONE_BLOG = 3;// 空间动态


    /**
     * Shared name for the unique content id column, declared once so the annotation and other code
     * can refer to it.
     */
    public static final String COLUMN_NAME_CONTENT_ID = "contentid";

    @Id
    public int tid;

    @Column
    public int type = TYPE_BBS;

    @Column(name = COLUMN_NAME_CONTENT_ID, unique = true)
    public String contentId;

    @Column
    public String title;

    @Column
    public String brief;

    /**
     * Empty arrays by default let toString read length without null checks and serve as typed
     * templates for toArray.
     */
    @Column
    public String[] smallPictures = new String[0];

    @Column
    public String[] bigPictures = new String[0];

    @Column
    public Action jumpActionInfo;

    @Column
    public UserInfo userInfo;

    @Column
    public long posttime;

    @Column
    public int gameId;

    @Column
    public String gameName;

    @Column
    public int viewNumber;

    @Column
    public Action gameLabeJumpActionInfo;

    @Column
    public int likeNum;

    @Column
    public boolean isReaded;

    public FriendDynamic() {

    }

    public FriendDynamic(TInfoFlowRecord record) {
        userInfo = new UserInfo(record.stUser);
        contentId = record.sContentId;
        title = record.sTitle;
        brief = record.sBrief;
        viewNumber = record.iViewNum;
        // toArray with a zero-length template returns a new String array sized to the list;
        // vecSmallPics and vecBigPics must be non-null here.
        smallPictures = record.vecSmallPics.toArray(smallPictures);
        bigPictures = record.vecBigPics.toArray(bigPictures);
        jumpActionInfo = new Action(record.stContentJumpActionInfo);

        posttime = record.iContentPubTime;
        gameId = record.iGameId;
        likeNum = record.iSupportNum;
        // Content type 1 gives a forum card labelled by board; types 2 and 16 give video cards
        // labelled by game; type 8 gives a topic card with no game name; type 32 gives a zone blog
        // card.
        switch (record.iContentType) {
            case 1: // 论坛类型
                type = TYPE_BBS;
                gameName = record.sBoardName;
                gameLabeJumpActionInfo = new Action(record.stBoardJumpActionInfo);
                break;
            case 16: // 总结类型
            case 2: // 游戏视频类型
                type = TYPE_VIDEO;
                gameName = record.sGameName;
                gameLabeJumpActionInfo = new Action(record.stGameJumpActionInfo);
                break;
            case 8:
                type = TYPE_TOPIC;
                gameName = null;
                // The topic payload reuses contentId, title and gameId set above, so these
                // assignments must stay before this case.
                InfoFlowData data = new InfoFlowData();
                data.contentId = contentId;
                data.title = title;
                data.gameId = gameId;
                // The payload is attached to the content jump action created earlier in this
                // constructor.
                jumpActionInfo.tag = data;
                break;
            case 32:
                type = TYPE_ZONE_BLOG;
                break;
            default:
                // Unknown content types are kept raw; for example raw type 3 equals
                // TYPE_ZONE_BLOG, while raw type 4 matches no TYPE constant.
                type = record.iContentType;
                break;
        }
    }

    @Override
    public String toString() {
        return "id:" + tid + "contentId:" + contentId + " title:" + title + " brief:" + brief + " cardType:" + type + " gameId:" + gameId + " gameName:" + gameName + " \n\t\t\t\t\tuserinfo:" + userInfo + " \n\t\t\t\t\tjumpInfo:" + jumpActionInfo + " \n\t\t\t\t\tgameLabeJumpActionInfo:" + gameLabeJumpActionInfo + " \n small:" + smallPictures.length + " big:" + bigPictures.length;
    }

    /**
     * Maps the four TYPE constants to "1" through "4" (type plus one); any other type, such as a
     * raw content type, falls back to "1".
     */
    public String getTypeName() {
        String typeName = "1";
        switch (type) {
            case FriendDynamic.TYPE_BBS:
                typeName = "1";
                break;
            case FriendDynamic.TYPE_VIDEO:
                typeName = "2";
                break;
            case FriendDynamic.TYPE_TOPIC:
                typeName = "3";
                break;
            case FriendDynamic.TYPE_ZONE_BLOG:
                typeName = "4";
                break;
        }
        return typeName;
    }
}
