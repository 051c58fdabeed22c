/*
 * Holds one feed entry of the information flow, usable as a database row, as a Parcelable and as a
 * Serializable. onUpdate fills it from either of two server record types. It remaps their
 * content-type codes onto the CONTENT_TYPE constants and, for TInfoFlowRecord, picks the circle,
 * board or game that the entry relates to. The getters format the first picture, counts and post
 * date for display. The Parcel constructor and writeToParcel must handle fields in exactly the
 * same order, after the base type written by FeedBaseData.
 */
package com.tencent.gamejoy.camp.ui.item.data;

import TelreZo.TUserInfo;

import LandaLor.TInfoFlowRecord;

import GameZoneProto.TGameZoneContentListItem;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings("serial")
@Table(version = 4)
public class InfoFlowData extends FeedBaseData implements Parcelable, Serializable {

    public static final int CONTENT_TYPE_STRATEGY            = 1;
    public static final int CONTENT_TYPE_NOTICE              = 2;
    public static final int CONTENT_TYPE_URL                 = 3;
    public static final int CONTENT_TYPE_VIDEO               = 4;
    public static final int CONTENT_TYPE_BANNER              = 5;
    public static final int CONTENT_TYPE_TOPIC               = 6;
    public static final int CONTENT_TYPE_BBS                 = 7;
    public static final int CONTENT_TYPE_PERSONCENTER_TOPIC  = 8;
    public static final int CONTENT_TYPE_VIDEO_CENTER        = 16;

    /**
     * A single date-only formatter is shared by every instance and used by getPosttime.
     */
    private static SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Primary key of the stored row.
     */
    @Id
    public String            contentId;                                       // 内容ID
    @Column
    public int               contentType;                                     // 内容类型
    @Column
    public String            label;                                           // 推荐理由
    @Column
    public String            title;                                           // 内容标题
    @Column
    public String            brief;                                           // 内容摘要
    /**
     * getPosttime treats this value as seconds.
     */
    @Column
    public long              posttime;                                        // 内容发布时间
    @Column
    public int               supportNum;                                      // 点赞数
    @Column
    public int               replyNum;                                        // 回复数
    @Column
    public Action            jumpAction;                                      // 内容跳转Action
    @Column
    public ArrayList<String> smallPicsURL;                                    // 多张小图的数据
    @Column
    public ArrayList<String> bigPicsURL;                                      // 多张大图的数据
    @Column
    public int               gameId;                                          // 游戏ID
    @Column
    public ArrayList<String> keywords;                                        // 内容关键字
    @Column
    public String            promoteReason;                                   // 推送原因
    @Column
    public int               viewNumber;                                      // 浏览数
    @Column
    public TUserInfo         userInfo;                                        // 作者信息
    @Column
    public int               gameZoneAppId;                                   // 游戏APPID
    @Column
    public User              author;
    @Column(name = "userRelationFlag")
    public int               userRelationFlag             = 0;         // 是否关注
    @Column
    public int               relationId                   = 0;         // 关联的游戏/圈子ID
    @Column
    public String            relationName;
    @Column
    public Action            relationJumpAction;
    @Column
    public boolean           isReaded                     = false;     // 是否已读
    @Column
    public int               flowstyleType                               = 1;
    @Column
    public int               position;
    @Column
    public boolean           isRelatedToQuanZi            = false;
    @Column
    public long              gamelongId;

    public static final Parcelable.Creator<InfoFlowData> CREATOR = new InfoFlowDataCreator();

    public InfoFlowData() {
        super();
    }

    public InfoFlowData(int type) {
        super(type);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, after mType is read by
     * super. A new field must go at the same position in both methods, or every later field is
     * read wrongly.
     */
    public InfoFlowData(Parcel in) {
        super(in);
        contentId = in.readString();
        contentType = in.readInt();
        label = in.readString();
        title = in.readString();
        brief = in.readString();
        posttime = in.readLong();
        supportNum = in.readInt();
        replyNum = in.readInt();

        jumpAction = (Action) in.readSerializable();
        // readStringList fills an existing list, so an empty list is created before each read.
        smallPicsURL = new ArrayList<String>();
        in.readStringList(smallPicsURL);
        bigPicsURL = new ArrayList<String>();
        in.readStringList(bigPicsURL);
        gameId = in.readInt();
        keywords = new ArrayList<String>();
        in.readStringList(keywords);
        promoteReason = in.readString();
        viewNumber = in.readInt();
        userInfo = (TUserInfo) in.readSerializable();
        gameZoneAppId = in.readInt();
        author = (User) in.readParcelable(User.class.getClassLoader());
        userRelationFlag = in.readInt();

        relationId = in.readInt();
        relationName = in.readString();
        relationJumpAction = (Action) in.readSerializable();

        // Booleans travel as ints, and only the value 1 reads back as true.
        isReaded = in.readInt() == 1;
        isRelatedToQuanZi = in.readInt() == 1;

    }

    /**
     * STRATEGY maps to 0 and NOTICE to 1; any other content type maps to 32. For example, VIDEO
     * (4) gives 32.
     */
    public int getNewsEntryType() {
        switch (contentType) {
            case CONTENT_TYPE_STRATEGY:
                return 0;
            case CONTENT_TYPE_NOTICE:
                return 1;
        }
        return 32;
    }

    @Override
    public String toString() {
        // userInfo may be null after onUpdate from a TInfoFlowRecord, so its fields are only read
        // behind a null check.
        return (" contentId:" + contentId + " | contentType:" + contentType + "-" + typename()
                + " | title:" + title + " | brief:" + brief + " | posttime:" + posttime
                + " | support:" + supportNum + " | reply:" + replyNum + " | gameId:" + gameId
                + " | gameZoneAppId:" + gameZoneAppId + " | isFollow:" + isFollowwedAuther()
                + " | promoteReason:" + promoteReason + " | label:" + label + " | viewNumber:"
                + viewNumber + " | action:" + jumpAction + " | keywords:" + keywords
                + " | smallPics:" + smallPicsURL + " | bigPics:" + bigPicsURL + " | userInfo-uid:"
                + (this.userInfo != null ? this.userInfo.uid : "user is null.")
                + " | userInfo-nickName:"
                + (this.userInfo != null ? this.userInfo.nickName : "user is null.")
                + " | isRelated2Quanzi:" + this.isRelatedToQuanZi + 
                " | relationGameId:"+this.relationId+" " +
                this.relationName);
    }

    /**
     * Returns null for types without a name in this switch, such as 8 and 16, and toString then
     * prints "null".
     */
    private String typename() {
        switch (contentType) {
            case CONTENT_TYPE_STRATEGY:
                return "Strategy";
            case CONTENT_TYPE_NOTICE:
                return "Notice";
            case CONTENT_TYPE_URL:
                return "URL";
            case CONTENT_TYPE_BANNER:
                return "Banner";
            case CONTENT_TYPE_VIDEO:
                return "Video";
            case CONTENT_TYPE_TOPIC:
                return "Topic";
            case CONTENT_TYPE_BBS:
                return "BBS";
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base class writes mType first, which the Parcel constructor relies on when it calls
        // super(in).
        super.writeToParcel(out, flags);
        out.writeString(contentId);
        out.writeInt(contentType);

        out.writeString(label);
        out.writeString(title);
        out.writeString(brief);
        out.writeLong(posttime);
        out.writeInt(supportNum);
        out.writeInt(replyNum);
        out.writeSerializable(jumpAction);
        out.writeStringList(smallPicsURL);
        out.writeStringList(bigPicsURL);
        out.writeInt(gameId);
        out.writeStringList(keywords);
        out.writeString(promoteReason);
        out.writeInt(viewNumber);
        out.writeSerializable(this.userInfo);
        out.writeInt(gameZoneAppId);
        out.writeParcelable(author, 0);
        out.writeInt(userRelationFlag);

        out.writeInt(relationId);
        out.writeString(relationName);
        out.writeSerializable(relationJumpAction);

        // Booleans are written as 1 or 0 to match the int reads in the Parcel constructor.
        out.writeInt(isReaded ? 1 : 0);
        out.writeInt(isRelatedToQuanZi ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null data, or data of any other type, leaves every field unchanged.
     */
    @Override
    public void onUpdate(Context context, Object data) {
        if (null != data && data instanceof TGameZoneContentListItem) {
            TGameZoneContentListItem tLFData = (TGameZoneContentListItem) data;
            this.contentId = tLFData.sContentId;
            this.title = tLFData.sTitle;
            this.brief = tLFData.sBrief;
            this.posttime = tLFData.iContentPubTime;
            this.supportNum = tLFData.iSupportNum;
            this.replyNum = tLFData.iReplyNum;
            this.jumpAction = new Action(tLFData.stContentJumpActionInfo);
            this.smallPicsURL = tLFData.vecSmallPics;
            this.bigPicsURL = tLFData.vecBigPics;
            this.gameId = tLFData.iGameId;
            this.keywords = tLFData.vecKeyword;
            this.promoteReason = tLFData.sLabel;
            this.label = tLFData.sPromoteReason;
            this.viewNumber = tLFData.iViewNum;
            this.userInfo = tLFData.stCreator;
            this.gameZoneAppId = tLFData.iGameZoneAppid;
            // Server codes are remapped here: 2 becomes STRATEGY (1), 3 becomes NOTICE (2) and 4
            // becomes VIDEO (4). Codes 1, 5 and any unknown value become URL (3).
            switch (tLFData.iContentType) {
                case 1:
                    this.contentType = CONTENT_TYPE_URL;
                    break;
                case 2:
                    this.contentType = CONTENT_TYPE_STRATEGY;
                    break;
                case 3:
                    this.contentType = CONTENT_TYPE_NOTICE;
                    break;
                case 4:
                    this.contentType = CONTENT_TYPE_VIDEO;
                    break;
                case 5:
                    this.contentType = CONTENT_TYPE_URL;
                    break;
                default:
                    this.contentType = CONTENT_TYPE_URL;
                    break;
            }
        } else if (null != data && data instanceof TInfoFlowRecord) {
            TInfoFlowRecord tLFData = (TInfoFlowRecord) data;
            this.position = tLFData.iLocation;
            // The raw code is stored first so that any value the switch below does not match keeps
            // that value. For example, 16 stays 16, which is CONTENT_TYPE_VIDEO_CENTER.
            this.contentType = tLFData.iContentType;
            this.contentId = tLFData.sContentId;
            this.title = tLFData.sTitle;
            this.brief = tLFData.sBrief;
            this.author=new User(tLFData.stUser);
            this.posttime = tLFData.iContentPubTime;
            this.supportNum = tLFData.iSupportNum;
            this.gameId = tLFData.iGameId;
            this.replyNum = tLFData.iReplyNum;
            this.jumpAction = new Action(tLFData.stContentJumpActionInfo);
            // The game name is attached as the jump action's tag.
            this.jumpAction.tag = tLFData.sGameName;
            this.smallPicsURL = tLFData.vecSmallPics;
            this.bigPicsURL = tLFData.vecBigPics;
            this.userRelationFlag = tLFData.iUserRelationFlag;
            // The game name is the default relation name; it is overwritten below when a circle or
            // board is chosen.
            this.relationName = tLFData.sGameName;
            // Here 1 becomes BBS (7), 2 becomes VIDEO (4), 3 stays URL (3) and 4 becomes BANNER
            // (5).
            switch (tLFData.iContentType) {
                case 1:
                    this.contentType = CONTENT_TYPE_BBS;
                    break;
                case 2:
                    this.contentType = CONTENT_TYPE_VIDEO;
                    break;
                case 3:
                    this.contentType = CONTENT_TYPE_URL;
                    break;
                case 4:
                    this.contentType = CONTENT_TYPE_BANNER;
                    break;
            }

            //关联圈子
            if (tLFData.iQuanZiId != 0) {
                this.isRelatedToQuanZi = true;
                this.relationId = tLFData.iQuanZiId;
                this.relationName = tLFData.sQuanZiName;
                this.relationJumpAction = new Action(tLFData.stQuanZiJumpActionInfo);
            } 
            else {
                this.isRelatedToQuanZi = false;

                // Without a circle, BBS items relate to their board, and VIDEO or VIDEO_CENTER
                // items relate to their game. Other types keep their earlier relationId and
                // relationJumpAction. For example, iContentType 1 with iQuanZiId 0 becomes BBS
                // with relationId set to iBoardId.
                switch (this.contentType) {
                    case CONTENT_TYPE_BBS: {
                        this.relationId = tLFData.iBoardId;
                        this.relationName = tLFData.sBoardName;
                        this.relationJumpAction = new Action(tLFData.stBoardJumpActionInfo);
                    }
                        break;
                    
                    case CONTENT_TYPE_VIDEO_CENTER: 
                    case CONTENT_TYPE_VIDEO: {
                        this.relationId=tLFData.iGameId;
                        this.relationName=tLFData.sGameName;
                        this.relationJumpAction = new Action(tLFData.stGameJumpActionInfo);
                        this.relationJumpAction.tag=tLFData.sGameName;
                    }
                        break;
                    default: {
                    }
                        break;
                }
                
            }

        }

    }

    /**
     * Returns null when the list is null or empty, so callers must check before loading an image.
     */
    public String getFirstSmallPicUrl() {
        if (smallPicsURL == null || smallPicsURL.size() <= 0) {
            return null;
        }

        return smallPicsURL.get(0);
    }

    public boolean hasAnyKeyword() {
        return (null != keywords) && (!keywords.isEmpty());
    }

    public String getPosttime() {
        // The seconds value is turned into milliseconds using long arithmetic, so 90 becomes
        // 90000. It is then formatted as yyyy-MM-dd in the default time zone.
        return sf.format(new Date(posttime * 1000));
    }

    public String getLikeNumStr() {
        // Formatting of the count is delegated to Tools.BaseTool.formatCount, and getCommentStr
        // uses the same helper for replyNum.
        return Tools.BaseTool.formatCount(supportNum);
    }

    public String getJoinInString() {
        return "12346人热议中";
    }

    public String getCommentStr() {
        return Tools.BaseTool.formatCount(replyNum);
    }

    public boolean isFollowwedAuther() {
        return this.userRelationFlag == 1;
    }
}
