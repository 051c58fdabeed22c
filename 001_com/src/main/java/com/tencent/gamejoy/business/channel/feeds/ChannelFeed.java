/*
 * Turns one server topic record into a channel feed item that can be stored as a database row and
 * shown in the feed list. The topic constructor copies the counters and channel fields, then
 * switches on the server content type to an init overload that calls setType with a display type
 * and puts the matching payload in extraInfo. Display type 0 marks unknown or empty content. The
 * text accessors switch on that same display type and cast extraInfo to read a title or content.
 * Pin state, the forbidden state and the daily-recommended bit are stored as ints and read through
 * boolean getters and setters.
 */
package com.tencent.gamejoy.business.channel.feeds;

import PindaoGameDataProto.TOneGamePKInfo;
import PindaoGameDataProto.TUserBriefPKInfo;
import PindaoGameDataProto.ttxdPKGameDataFive;
import PindaoGameDataProto.ttxdPKGameDataOne;

import PindaoProto.GameRecommendPindaoInfo;
import PindaoProto.PicWordTopicContentInfo;
import PindaoProto.PindaoRecommendPindaoInfo;
import PindaoProto.PindaoTopicInfoForList;
import PindaoProto.PindaoUserInfo;
import PindaoProto.SendLoveInfo;
import PindaoProto.ShowGameDataPKInfo;
import PindaoProto.TPindaoBaseInfo;
import PindaoProto.VideoTopicContentInfo;

import android.content.Context;
import android.os.Parcel;

import com.qq.taf.jce.JceInputStream;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.detail.ChannelRecommandInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.GameRecommandInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.LoveInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.PKInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.PKRound;
import com.tencent.gamejoy.business.channel.feeds.detail.TextImageInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.VideoInfo;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.channel.ChannelPublishGameData;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.model.profile.UserInfo;
import com.tencent.gamejoy.model.ric.IFlowData;
import com.tencent.gamejoy.ui.channel.mine.Data.PindaoBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;

@Table(version = 17)
public class ChannelFeed extends IFlowData {

    public static final String C_CHANNEL_ID = "channelId";

    /**
     * Database row id; clearDBID resets it to 0.
     */
    @Id
    private int _id;

    @Column(name = C_CHANNEL_ID)
    public long channelId;
    @Column
    public long feedId;
    @Column
    public UserInfo author; // 作者信息
    @Column
    public int level; // 作者等级
    @Column
    public int commentNum; // 评论数目
    @Column
    public int supportNum;// 支持数目
    @Column
    public int viewNum; // 阅读数目
    @Column
    public boolean isCurUserJoined;// 当前登录用户是否是报名用户
    @Column
    public Action contentJumpAction;
    @Column
    public long publishTime;
    /**
     * Stored as an int where 1 means pinned to the top and any other value means not pinned; read
     * through isMoveTop and written through setMoveTop.
     */
    @Column()
    private int moveTop;
    /**
     * Content subtype sent with each topic; the PK decoder and LoveInfo both use it.
     */
    @Column
    private long extraInfoId;
    @Column
    public String channelName;
    @Column
    public int shareNum;
    @Column
    public String[] medal; // 勋章
    @Column
    public boolean isLiked; // 是否被赞赏
    @Column
    public String gameAre; // 用户游戏大区
    @Column
    public String shareUrl;
    @Column
    public String channelIcon;
    @Column
    public long channelCreatorUid;
    @Column
    public ChannelPublishMsg.gameAreaInfo gamearea; // 游戏内字段,游戏大区
    @Column
    public ChannelPublishGameData gamedata; // 游戏内字段
    @Column
    public PindaoBaseInfo channelBaseInfo;
    @Column
    public String recommandWord; // 推荐语
    @Column
    public boolean fakePubFeed = false; // 是否为临时提交成功后本地的feeds
    @Column
    public int fakePubFeedState = 0; // 模拟的频道内容信息流提交状态  初始为0，1表示失败，2表示成功
    @Column
    public boolean isAdmin; // 当前用户是否为频道管理者

    @Column
    public boolean isAuthorAdmin;//增加频道feed对应用户频道管理者身份

    /**
     * Only the value 1 reads as forbidden in isForbidden().
     */
    @Column
    public int isForbidden = 0; // 是否在作者已被封禁
    /**
     * The payload class follows getType(): TextImageInfo for 1, PKInfo for 2 and 6, LoveInfo for
     * 3, VideoInfo for 7, GameRecommandInfo for 8 and ChannelRecommandInfo for 9.
     */
    @Column
    public CTInfo extraInfo; // 扩展信息

    @Column
    public boolean isClicked = false;// 是否被用户点击过

    /**
     * Bit field from the server; this class reads and writes only bit 0, the daily-recommendation
     * bit.
     */
    @Column
    public int flag = 0;

    /**
     * Starts at 0 for each instance; only increaseReadCountOnThisSession changes it.
     */
    public int readCountOnThisSession; // 这个session中完成的阅读次数

    public ChannelFeed() {
        super(0);
    }

    protected ChannelFeed(Parcel in) {
        super(in);
    }

    /**
     * A null record leaves every field at its default and never calls setType. Otherwise the
     * content type picks an init overload, and then the shared counters and channel fields are
     * copied whatever the type turned out to be.
     */
    public ChannelFeed(PindaoTopicInfoForList pindaoTopicInfo) {
        if (pindaoTopicInfo != null) {
            // This must be set before the switch, because init(ShowGameDataPKInfo) reads it to
            // choose between the one-round and the five-round layout.
            extraInfoId = pindaoTopicInfo.extrainfo_id;
            switch (pindaoTopicInfo.iContentType) {
                case EXTRA_INFO_ID.TEXT_ID:
                    init(pindaoTopicInfo.topicInfo);
                    break;
                case EXTRA_INFO_ID.PK_ID:
                    init(pindaoTopicInfo.pkTopicInfo);
                    break;
                case EXTRA_INFO_ID.LOVE_ID:
                    // Love feeds take their send type from the channel base info, and use 0 when
                    // that block is absent.
                    int sendType = 0;
                    if (pindaoTopicInfo.pindaoBaseInfo != null) {
                        sendType = pindaoTopicInfo.pindaoBaseInfo.send_type;
                    }
                    init(pindaoTopicInfo.loveTopicInfo, sendType);
                    break;
                case EXTRA_INFO_ID.VIDEO_ID:
                    init(pindaoTopicInfo.videoTopicInfo);
                    break;
                case EXTRA_INFO_ID.GAME_RECOMMAMD:
                    init(pindaoTopicInfo.gameRecommendInfo);
                    break;
                case EXTRA_INFO_ID.CHANNEL_RECOMMAND:
                    init(pindaoTopicInfo.pindaoRecommendInfo);
                    break;
                // Unknown content types get display type 0, and parseFeedList in FeedsManager
                // drops them.
                default:
                    this.setType(0);
                    break;
            }

            commentNum = pindaoTopicInfo.comment_count;
            supportNum = pindaoTopicInfo.support_count;
            viewNum = pindaoTopicInfo.view_count;
            contentJumpAction = new Action(pindaoTopicInfo.stTopicJumpActionInfo);
            publishTime = pindaoTopicInfo.publish_time;
            moveTop = pindaoTopicInfo.top_level;
            channelId = pindaoTopicInfo.pindao_id;
            feedId = pindaoTopicInfo.topic_id;
            channelName = pindaoTopicInfo.pindao_name;
            // Only the value 1 counts as liked.
            isLiked = pindaoTopicInfo.isSupport == 1;
            channelCreatorUid = pindaoTopicInfo.pindao_owner_id;
            shareUrl = pindaoTopicInfo.share_url;
            channelIcon = pindaoTopicInfo.pindao_icon;
            shareNum = pindaoTopicInfo.share_count;
            // Always non-null afterwards, because it is built even when the server block is null.
            channelBaseInfo = new PindaoBaseInfo(pindaoTopicInfo.pindaoBaseInfo);
            isForbidden = pindaoTopicInfo.isForbidden;
            flag = pindaoTopicInfo.flag;
            recommandWord = pindaoTopicInfo.recommend_word;
            isAdmin = pindaoTopicInfo.isPindaoManagerLoginUser;

            PindaoUserInfo iPindaoUserInfo = pindaoTopicInfo.userInfo;
            if (iPindaoUserInfo != null) {
                author = new UserInfo(iPindaoUserInfo.userInfo);
                level = iPindaoUserInfo.level;
                gameAre = iPindaoUserInfo.gameAreaInfo;
                // A missing medal list becomes an empty array rather than null.
                if (iPindaoUserInfo.medal != null) {
                    medal = new String[iPindaoUserInfo.medal.size()];
                    iPindaoUserInfo.medal.toArray(medal);
                } else {
                    medal = new String[0];
                }
                isAuthorAdmin=iPindaoUserInfo.isPindaoManager;
            } else {
                author = new UserInfo();
                level = 0;
            }
        }
    }

    /**
     * Gives type 3 and a LoveInfo that carries extraInfoId and the send type. A null payload gives
     * type 0 and leaves extraInfo unset.
     */
    private void init(SendLoveInfo loveTopicInfo, int type) {
        if (loveTopicInfo != null) {
            this.setType(3);
            LoveInfo loveInfo = new LoveInfo(loveTopicInfo, extraInfoId);
            loveInfo.setLoveType(type);
            extraInfo = loveInfo;
        } else {
            this.setType(0);
        }
    }

    /**
     * Gives type 1 with a TextImageInfo; null gives type 0.
     */
    private void init(PicWordTopicContentInfo topicContentInfo) {
        if (topicContentInfo != null) {
            extraInfo = new TextImageInfo(topicContentInfo);
            this.setType(1);
        } else {
            this.setType(0);
        }
    }

    /**
     * Gives type 7 with a VideoInfo; null gives type 0.
     */
    private void init(VideoTopicContentInfo videoTopicInfo) {
        if (videoTopicInfo != null) {
            this.setType(7);
            extraInfo = new VideoInfo(videoTopicInfo);
        } else {
            this.setType(0);
        }
    }

    /**
     * Unlike the overloads above, this one and the game-recommendation overload set their type (9
     * here, 8 below) even for a null payload, so such feeds are never dropped as type 0.
     */
    private void init(PindaoRecommendPindaoInfo pindaoRecommendPindaoInfo) {
        extraInfo = new ChannelRecommandInfo(pindaoRecommendPindaoInfo);
        this.setType(9);
    }

    private void init(GameRecommendPindaoInfo gameRecommendInfo) {
        extraInfo = new GameRecommandInfo(gameRecommendInfo);
        this.setType(8);
    }

    /**
     * Always builds a PKInfo. The raw game data is JCE-encoded and decoded with UTF-8 strings.
     * extraInfoId 1 gives type 2 with a single round. extraInfoId 2 gives type 6 with one round
     * per entry in pkInfoList, each paired with the same myInfo. Missing bytes or any other
     * extraInfoId give type 0, yet extraInfo still holds the PKInfo and its content. Example:
     * extraInfoId 2 with a list of three games gives three rounds.
     */
    private void init(ShowGameDataPKInfo pkTopicInfo) {
        PKInfo pkInfo = new PKInfo();
        pkInfo.content = pkTopicInfo != null ? pkTopicInfo.content : null;
        byte[] bytes = pkTopicInfo != null ? pkTopicInfo.gameData : null;
        if (bytes != null && extraInfoId == 1) {
            ttxdPKGameDataOne pkGameDataOne = new ttxdPKGameDataOne();
            JceInputStream inputStream = new JceInputStream(bytes);
            inputStream.setServerEncoding("utf-8");
            pkGameDataOne.readFrom(inputStream);
            this.setType(2);
            PKRound round = new PKRound(pkGameDataOne);
            pkInfo.pkRounds.add(round);
        } else if (bytes != null && extraInfoId == 2) {
            ttxdPKGameDataFive pkGameDataFive = new ttxdPKGameDataFive();
            JceInputStream inputStream = new JceInputStream(bytes);
            inputStream.setServerEncoding("utf-8");
            pkGameDataFive.readFrom(inputStream);
            this.setType(6);
            TUserBriefPKInfo userPkInfo = pkGameDataFive.myInfo;
            ArrayList<TOneGamePKInfo> pkInfoList = pkGameDataFive.pkInfoList;
            if (pkInfoList != null) {
                for (int i = 0; pkInfoList != null && i < pkInfoList.size(); i++) {
                    PKRound round = new PKRound(userPkInfo, pkInfoList.get(i));
                    pkInfo.pkRounds.add(round);
                }
            }
        } else {
            this.setType(0);
        }

        extraInfo = pkInfo;
    }

    /**
     * Reads the creator id from the nested base info, not from channelCreatorUid, and returns -1
     * if either level is null.
     */
    public long getChannelCreatorUid() {
        if (channelBaseInfo != null) {
            TPindaoBaseInfo tInfo = channelBaseInfo.gettPindaoBaseInfo();
            if (tInfo != null) {
                return tInfo.iAuthorId;
            }
        }
        return -1;
    }

    @Override
    public void onUpdate(Context context, Object source) {

    }

    public void clearDBID() {
        if (_id != 0) {
            _id = 0;
        }
    }

    @Override
    public String toString() {
        StringBuffer bf = new StringBuffer();
        bf.append(new StringBuffer().append("feedId:").append(feedId).append("channelId:").append(channelId).append("type:").append(this.getType()).append("LIKE:").append(isLiked).append("TOP:").append(isMoveTop()).append("Time:").append(publishTime).append("support:").append(supportNum).append("comment:").append(commentNum).append("isClicked:").append(isClicked).append("isForbiden:").append(isFakePubFeedFailed()).append("brief:").append(getContentText()).append("flag:").append(flag).append(isDailyRecommanded()).append("recommand:").append(recommandWord).append("\nextraInfo:").append(extraInfo != null ? extraInfo.toString() : "null"));
        return bf.toString();
    }

    public boolean isMoveTop() {
        return moveTop == 1;
    }

    /**
     * Tests bit 0 only: flag 5 (binary 101) is daily-recommended, flag 4 is not.
     */
    public boolean isDailyRecommanded() {
        return (flag & 1) == 1;
    }

    public void setMoveTop(boolean top) {
        moveTop = top ? 1 : 0;
    }

    /**
     * Changes bit 0 only when it differs from the request, so the XOR below always clears a bit
     * that is set. Clearing flag 3 gives 2, and setting it on flag 2 gives 3.
     */
    public void setIsDailyRecommaned(boolean isDaily) {
        if (isDaily && !isDailyRecommanded()) {
            flag |= 1;
        } else if (!isDaily && isDailyRecommanded()) {
            flag = flag ^ 1;
        }
    }

    /**
     * 增加了的当前会话中阅读数
     */
    public int getTotalViewNumberWithReadCountOnThisSession() {
        // Server count plus local reads: viewNum 10 and two reads this session give 12. setViewNum
        // replaces only the server part.
        return viewNum + readCountOnThisSession;
    }

    /**
     * 增加readCountOnThisSession
     */
    public void increaseReadCountOnThisSession() {
        readCountOnThisSession++;
    }

    public int getReadCountOnThisSession() {
        return readCountOnThisSession;
    }

    public void setViewNum(int newNum) {
        viewNum = newNum;
    }

    /**
     * A real feed (fakePubFeed false) never counts as failed or unfinished. For a local fake feed,
     * failed means state 1, and not completed means state 0 or 1.
     */
    public boolean isFakePubFeedFailed() {
        return fakePubFeed && fakePubFeedState == FAKE_FEEDS_STATE_FAILDED;
    }

    public boolean isFakePubFeedNotCompleted() {
        return fakePubFeed && fakePubFeedState != FAKE_FEEDS_STATE_SUCESS;
    }

    /**
     * -1 stands for no author.
     */
    public long getAuthorUid() {
        return author != null ? author.uin : -1;
    }

    public boolean isForbidden() {
        return isForbidden == 1;
    }

    public void setIsForbidden(boolean forbidden) {
        isForbidden = forbidden ? 1 : 0;
    }

    /**
     * 获取文字内容，用作摘要
     */
    public String getSummaryText() {
        // Type 1 gives the title and the other known types give their content. A payload of the
        // wrong class leaves null, and unknown types give an empty string.
        String text = null;
        switch (getType()) {
            case 1:
                if (extraInfo != null && extraInfo instanceof TextImageInfo) {
                    text = ((TextImageInfo) extraInfo).title;
                }
                break;
            case 2:
            case 6:
                if (extraInfo != null && extraInfo instanceof PKInfo) {
                    text = ((PKInfo) extraInfo).content;
                }
                break;
            case 3:
                if (extraInfo != null && extraInfo instanceof LoveInfo) {
                    text = ((LoveInfo) extraInfo).content;
                }
                break;
            case 7:
                if (extraInfo != null && extraInfo instanceof VideoInfo) {
                    text = ((VideoInfo) extraInfo).content;
                }
                break;
            case 8:
                if (extraInfo != null && extraInfo instanceof GameRecommandInfo) {
                    text = ((GameRecommandInfo) extraInfo).content;
                }
                break;
            case 9:
                if (extraInfo != null && extraInfo instanceof ChannelRecommandInfo) {
                    text = ((ChannelRecommandInfo) extraInfo).content;
                }
                break;
            default:
                text = "";
        }

        // Cuts off a trailing unmatched '[' when it lies in the last three characters. Example:
        // "hello[ab" has length 8 and '[' at 5, and 5 >= 5, so it becomes "hello". "hello[abcd"
        // (length 10) is kept. "a]b[c" has ']' before '[' and becomes "a]b".
        if (text != null) {
            int index_right = text.lastIndexOf("]");
            int index_left = text.lastIndexOf("[");
            if (index_right == -1 && index_left != -1) {
                if (index_left >= (text.length() - 3)) {
                    text = text.substring(0, index_left);
                }
            } else if (index_right != -1 && index_left != -1
                    && index_right < index_left) {
                if (index_left >= (text.length() - 3)) {
                    text = text.substring(0, index_left);
                }
            }
        }
        return text;
    }

    /**
     * 获取文字内容，用作显示
     */
    public String getContentText() {
        // Differs from getSummaryText by taking content rather than title for type 1 and by
        // skipping the bracket trim. Types 8, 9 and unknown types fall back to getSummaryText, so
        // they are trimmed, and unknown types give an empty string.
        String text = null;
        switch (getType()) {
            case 1:
                if (extraInfo != null && extraInfo instanceof TextImageInfo) {
                    text = ((TextImageInfo) extraInfo).content;
                }
                break;
            case 2:
            case 6:
                if (extraInfo != null && extraInfo instanceof PKInfo) {
                    text = ((PKInfo) extraInfo).content;
                }
                break;
            case 3:
                if (extraInfo != null && extraInfo instanceof LoveInfo) {
                    text = ((LoveInfo) extraInfo).content;
                }
                break;
            case 7:
                if (extraInfo != null && extraInfo instanceof VideoInfo) {
                    text = ((VideoInfo) extraInfo).content;
                }
                break;
            default:
                text = getSummaryText();
        }

        return text;
    }

    /**
     * Marker type for the extraInfo payloads; every payload class assigned to extraInfo implements
     * it.
     */
    public interface CTInfo extends Serializable {

    }

    public static class Metal {

    }

    /**
     * Server content-type codes switched on in the constructor; they differ from the display types
     * passed to setType, e.g. VIDEO_ID 4 becomes type 7.
     */
    public interface EXTRA_INFO_ID {

        public int TEXT_ID = 1;
        public int PK_ID = 2;
        public int LOVE_ID = 3;
        public int VIDEO_ID = 4;
        public int GAME_RECOMMAMD = 5;
        public int CHANNEL_RECOMMAND = 6;
    }

    public interface PK_RESULT {

    }

    public interface PK_TYPE {

    }

    public static final int FEED_TOP_UP = 1;

    /**
     * Values of fakePubFeedState for local fake feeds.
     */
    public static final int FAKE_FEEDS_STATE_UNDEFIND = 0;
    public static final int FAKE_FEEDS_STATE_FAILDED = 1;
    public static final int FAKE_FEEDS_STATE_SUCESS = 2;

}
