/*
 * Holds one post that the user publishes to a channel: its target ids, text, pictures, game data
 * and the attachments for each message type. Each instance can be stored as a database row through
 * the annotated columns and passed between components as a Parcel. An instance is built either
 * empty or from an existing ChannelFeed, where channelMsgType is derived from the feed type and
 * only the extra-info class matching that type is copied. generaFakeChannelFeed turns it back into
 * a ChannelFeed flagged fakePubFeed. getFeedType and getMsgType translate between the feed's type
 * numbers and the CHANNEL_MSG codes. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.tencent.gamejoy.model.channel;

import TelreZo.TPkgDownInfo;
import TelreZo.TRecentPlayGameInfo;
import TelreZo.TUnitBaseInfo;

import PindaoGameDataProto.TOneGamePKInfo;
import PindaoGameDataProto.TUserBriefPKInfo;
import PindaoGameDataProto.sendLoveGameData;
import PindaoGameDataProto.ttxdPKGameDataFive;
import PindaoGameDataProto.ttxdPKGameDataOne;

import PindaoProto.GameRecommendPindaoInfo;
import PindaoProto.PindaoRecommendPindaoInfo;
import PindaoProto.SendLoveInfo;
import PindaoProto.TPicUrl;
import PindaoProto.TPindaoBriefInfo;
import PindaoProto.VideoTopicContentInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.feeds.detail.ChannelRecommandInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.GameRecommandInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.LoveInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.PKInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.PKRound;
import com.tencent.gamejoy.business.channel.feeds.detail.TextImageInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.VideoInfo;
import com.tencent.gamejoy.business.channel.publish.previewdata.PreviewGameInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.UserInfo;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.channel.videopublish.data.AttachmentInfo;
import com.tencent.gamemgc.gamearea.GameArea;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

@Table(version = 9)
public class ChannelPublishMsg implements Parcelable {

    /**
     * Values kept in feedPublishState, which is copied to and from ChannelFeed.fakePubFeedState.
     */
    public static final int STATE_TASK_NOT_FINISH = 0;
    public static final int STATE_TASK_SUCCESS = 1;
    public static final int STATE_TASK_FAIL = 2;

    /**
     * These codes are not the feed type numbers: getFeedType maps PIC to 1, SENDHERT to 3, PK to 2
     * or 6, VIDEO to 7, RECOM_CHANNEL to 9 and RECOM_GAME to 8.
     */
    public static final int CHANNEL_MSG_TYPE_PIC = 0;
    public static final int CHANNEL_MSG_TYPE_SENDHERT = 1;
    public static final int CHANNEL_MSG_TYPE_PK = 2;
    public static final int CHANNEL_MSG_VIDEO = 4;
    public static final int CHANNEL_MSG_TYPE_RECOM_CHANNEL = 5;
    public static final int CHANNEL_MSG_TYPE_RECOM_GAME = 6;

    /**
     * Row key for the table; neither writeToParcel nor the Parcel constructor carries it, so an
     * unparcelled copy has _id 0.
     */
    @Id
    private int _id;
    @Column
    public int publishType;
    @Column
    public long pindao_id;
    @Column
    public long topic_id;
    @Column
    public long comment_id;
    @Column
    public String title;
    @Column
    public String content;
    @Column
    public int terminal_type;
    @Column
    public ArrayList<PictureInfo> pics;
    @Column
    public long replyToUid;
    @Column
    public String publishSource;
    /**
     * Set from feed.feedId in the feed constructor and written back as feedId of the fake feed.
     */
    @Column
    public long nativePubId;

    @Column
    public String wxqqid;
    @Column
    public ChannelPublishGameData gamedata;
    @Column
    public PreviewGameInfo previewGameInfo;
    @Column
    public int channelMsgType = CHANNEL_MSG_TYPE_PIC;
    /**
     * Seconds value used as the fake feed's publishTime when positive; the feed constructor falls
     * back to nativePubId.
     */
    @Column
    public long nativePubIdForServer;
    @Column
    public long channelCreatorUid;
    /**
     * Starts as STATE_TASK_NOT_FINISH until a feed or caller sets it.
     */
    @Column
    public int feedPublishState = STATE_TASK_NOT_FINISH;
    @Column
    public String shareUrl;
    @Column
    public String gameareainfo;
    @Column
    public String channelName;
    @Column
    public String channelIconUlr;
    @Column
    public int sendType;
    @Column
    public AttachmentInfo resource;
    @Column
    public gameAreaInfo gamepartition;
    @Column
    public int lelve;
    @Column
    public ArrayList<String> medalurl;
    @Column
    public ChannelBriefInfo recoChannel;
    @Column
    public RecentGameDbData recoGame;
    /**
     * Parcelled as a length-prefixed WUP byte array instead of as a Parcelable.
     */
    @Column
    public TUnitBaseInfo sGameinfo;
    @Column
    public boolean isManager;

    public ChannelPublishMsg() {
    }

    /**
     * Game partition copied from a GameArea; a null GameArea leaves id 0 and both names null.
     */
    public static class gameAreaInfo implements Parcelable, Serializable {
        public int partition_id;
        public String partition_name;
        public String partition_rename;

        public gameAreaInfo() {

        }

        public gameAreaInfo(GameArea gameArea) {
            if (gameArea != null) {
                this.partition_id = gameArea.getGameAreaId();
                this.partition_name = gameArea.getGameAreaName();
                this.partition_rename = gameArea.getGameAreaNameAlia();
            }
        }

        /**
         * Read order id, name, rename must match writeToParcel below.
         */
        private gameAreaInfo(Parcel parcel) {
            this.partition_id = parcel.readInt();
            this.partition_name = parcel.readString();
            this.partition_rename = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel arg0, int arg1) {
            arg0.writeInt(this.partition_id);
            arg0.writeString(this.partition_name);
            arg0.writeString(this.partition_rename);
        }

        public static final Parcelable.Creator<gameAreaInfo> CREATOR = new Parcelable.Creator<gameAreaInfo>() {
            public gameAreaInfo createFromParcel(Parcel in) {
                return new gameAreaInfo(in);
            }

            public gameAreaInfo[] newArray(int size) {
                return new gameAreaInfo[size];
            }
        };

    }

    /**
     * Each picture gets a fresh random UUID when created from a URL; the Parcel constructor
     * restores the stored uuid instead, so an identity survives parcelling.
     */
    public static class PictureInfo implements Parcelable {

        public String url;

        public String smallUrl;

        public String caption;

        public String uuid;

        public int state;

        public int type;

        public PictureInfo(String url) {
            this.url = url;
            this.uuid = UUID.randomUUID().toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel arg0, int arg1) {
            arg0.writeString(this.url);
            arg0.writeString(this.smallUrl);
            arg0.writeString(this.caption);
            arg0.writeString(this.uuid);
            arg0.writeInt(this.state);
            arg0.writeInt(this.type);
        }

        private PictureInfo(Parcel parcel) {
            this.url = parcel.readString();
            this.smallUrl = parcel.readString();
            this.caption = parcel.readString();
            this.uuid = parcel.readString();
            this.state = parcel.readInt();
            this.type = parcel.readInt();
        }

        public static final Parcelable.Creator<PictureInfo> CREATOR = new Parcelable.Creator<PictureInfo>() {
            public PictureInfo createFromParcel(Parcel in) {
                return new PictureInfo(in);
            }

            public PictureInfo[] newArray(int size) {
                return new PictureInfo[size];
            }
        };

    };

    /**
     * Reads fields in the same order writeToParcel writes them; a new field must be added at the
     * same position in both, or every later read gets the wrong bytes.
     */
    private ChannelPublishMsg(Parcel parcel) {
        publishType = parcel.readInt();
        pindao_id = parcel.readLong();
        topic_id = parcel.readLong();
        comment_id = parcel.readLong();
        title = parcel.readString();
        content = parcel.readString();
        terminal_type = parcel.readInt();

        // Uses PictureInfo's class loader so the list items unparcel as PictureInfo.
        this.pics = parcel.readArrayList(PictureInfo.class.getClassLoader());

        replyToUid = parcel.readLong();
        publishSource = parcel.readString();
        nativePubId = parcel.readLong();
        wxqqid = parcel.readString();

            this.gamedata = parcel.readParcelable(ChannelPublishGameData.class.getClassLoader());

        this.previewGameInfo = parcel.readParcelable(PreviewGameInfo.class.getClassLoader());
        channelMsgType = parcel.readInt();
        nativePubIdForServer = parcel.readLong();
        channelCreatorUid = parcel.readLong();
        feedPublishState = parcel.readInt();
        shareUrl = parcel.readString();
        gameareainfo = parcel.readString();
        channelName = parcel.readString();
        channelIconUlr = parcel.readString();
        sendType = parcel.readInt();
        resource = parcel.readParcelable(AttachmentInfo.class.getClassLoader());
        gamepartition = parcel.readParcelable(gameAreaInfo.class.getClassLoader());
        lelve = parcel.readInt();
        // A new list is filled in place, so medalurl is non-null after unparcelling.
        this.medalurl = new ArrayList<String>();
        parcel.readStringList(this.medalurl);
        recoChannel = parcel.readParcelable(ChannelBriefInfo.class.getClassLoader());
        recoGame = parcel.readParcelable(RecentGameDbData.class.getClassLoader());
        // The writer puts a length before the WUP bytes; 0 means no game info was written, and
        // sGameinfo stays null.
        int size = parcel.readInt();
        if (size > 0) {
            try {
                byte[] buffer = new byte[size];
                parcel.readByteArray(buffer);
                sGameinfo = WupTools.decodeWup(TUnitBaseInfo.class, buffer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // isManager travels as an int, 1 for true and 0 for false.
        isManager = parcel.readInt() > 0 ? true : false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeInt(this.publishType);
        arg0.writeLong(this.pindao_id);
        arg0.writeLong(this.topic_id);
        arg0.writeLong(this.comment_id);
        arg0.writeString(this.title);
        arg0.writeString(this.content);
        arg0.writeInt(this.terminal_type);
        arg0.writeList(this.pics);
        arg0.writeLong(this.replyToUid);
        arg0.writeString(this.publishSource);
        arg0.writeLong(this.nativePubId);
        arg0.writeString(this.wxqqid);

            arg0.writeParcelable(this.gamedata, 0);

        arg0.writeParcelable(this.previewGameInfo, 0);
        arg0.writeInt(this.channelMsgType);
        arg0.writeLong(this.nativePubIdForServer);
        arg0.writeLong(this.channelCreatorUid);
        arg0.writeInt(this.feedPublishState);
        arg0.writeString(shareUrl);
        arg0.writeString(gameareainfo);
        arg0.writeString(channelName);
        arg0.writeString(channelIconUlr);
        arg0.writeInt(sendType);
        arg0.writeParcelable(resource, 0);
        arg0.writeParcelable(gamepartition, 0);
        arg0.writeInt(lelve);
        arg0.writeStringList(this.medalurl);
        arg0.writeParcelable(this.recoChannel, 0);
        arg0.writeParcelable(this.recoGame, 0);
        // When encoding yields null, only a zero length is written, and the reader then skips the
        // byte array.
        byte[] tempData = WupTools.encodeWup(sGameinfo);
        if (tempData != null){
            arg0.writeInt(tempData.length);
            arg0.writeByteArray(WupTools.encodeWup(sGameinfo));
        } else {
            arg0.writeInt(0);
        }
        arg0.writeInt(isManager ? 1 : 0);
    }

    public static final Parcelable.Creator<ChannelPublishMsg> CREATOR = new Parcelable.Creator<ChannelPublishMsg>() {
        public ChannelPublishMsg createFromParcel(Parcel in) {
            return new ChannelPublishMsg(in);
        }

        public ChannelPublishMsg[] newArray(int size) {
            return new ChannelPublishMsg[size];
        }
    };

    /**
     * Copies a displayed feed into a publishable message. A null feed leaves every field at its
     * default. publishType and comment_id are 0 and title starts empty. Extra info is copied only
     * when feed.extraInfo is an instance of the class expected for the feed type; otherwise those
     * fields stay unset.
     */
    public ChannelPublishMsg(ChannelFeed feed) {
        if (feed != null) {
            publishType = 0;
            pindao_id = feed.channelId;
            topic_id = feed.feedId;
            comment_id = 0;
            title = "";

            // getMsgType maps only 3, 2, 6 and 7 to their own codes; every other value yields
            // CHANNEL_MSG_TYPE_PIC.
            channelMsgType = getMsgType(feed.getType());
            // feed types: 3 love, 1 text/image, 2 and 6 PK, 7 video, 9 channel recommend, 8 game recommend
            if (feed.getType() == 3) {
                if (feed.extraInfo != null && feed.extraInfo instanceof LoveInfo) {
                    wxqqid = ((LoveInfo) feed.extraInfo).account;
                    this.content = ((LoveInfo) feed.extraInfo).content;
                    gamedata = feed.gamedata;
                    sendType = ((LoveInfo) feed.extraInfo).getLoveType();
                }
            } else if (feed.getType() == 1) {
                if (feed.extraInfo != null && feed.extraInfo instanceof TextImageInfo) {
                    TextImageInfo info = (TextImageInfo) feed.extraInfo;

                    this.content = info.content;

                    // Empty or null URLs are skipped: bigPics {"a", "", "b"} gives two PictureInfo
                    // entries, each with its own new UUID.
                    if (info.bigPics != null && info.bigPics.length > 0) {
                        int size = info.bigPics.length;
                        ArrayList<PictureInfo> list = new ArrayList<PictureInfo>();

                        String curPic;
                        for (int i = 0; i < size; i++) {
                            curPic = info.bigPics[i];
                            if (!TextUtils.isEmpty(curPic)) {
                                PictureInfo picInfo = new PictureInfo(curPic);
                                list.add(picInfo);
                            }
                        }
                        this.pics = list;
                    }
                }
            } else if (feed.getType() == 6 || feed.getType() == 2) {
                if (feed.extraInfo != null && feed.extraInfo instanceof PKInfo) {
                    this.content = ((PKInfo) feed.extraInfo).content;
                    this.gamedata = feed.gamedata;
                }
            } else if (feed.getType() == 7) {
                if (feed.extraInfo != null && feed.extraInfo instanceof VideoInfo) {
                    this.content = ((VideoInfo) feed.extraInfo).content;
                    this.title = ((VideoInfo) feed.extraInfo).videoTitle;
                    // The video becomes an AttachmentInfo of type 3, with capture image as
                    // thumbnail, source URL and title.
                    resource = new AttachmentInfo();
                    resource.type = 3;
                    resource.thumbUrl = ((VideoInfo) feed.extraInfo).videoCaptureUrl;
                    resource.url = ((VideoInfo) feed.extraInfo).videoSourceUrl;
                    resource.title = ((VideoInfo) feed.extraInfo).videoTitle;
                }
            } else if (feed.getType() == 9) {
                if (feed.extraInfo != null && feed.extraInfo instanceof ChannelRecommandInfo) {
                    ChannelRecommandInfo cinfo = (ChannelRecommandInfo) feed.extraInfo;
                    if (cinfo != null) {
                        // The channel id is stored both on ChannelBriefInfo and inside its
                        // TPindaoBriefInfo.
                        ChannelBriefInfo info = new ChannelBriefInfo();
                        info.pindaoId = cinfo.channelId;
                        info.tPindaoBriefInfo = new TPindaoBriefInfo();
                        info.tPindaoBriefInfo.pindaoName = cinfo.name;
                        info.tPindaoBriefInfo.pindaoICon = cinfo.iconUrl;
                        info.tPindaoBriefInfo.pindaoUserCount = cinfo.joinedPeopleNum;
                        info.tPindaoBriefInfo.pindaoTopicCount = cinfo.contentNum;
                        info.tPindaoBriefInfo.pindaoId = cinfo.channelId;
                        info.tPindaoBriefInfo.recommendStatement = cinfo.recommand;
                        recoChannel = info;
                        this.content = cinfo.content;
                    }
                }
            } else if (feed.getType() == 8) {
                if (feed.extraInfo != null && feed.extraInfo instanceof GameRecommandInfo) {
                    GameRecommandInfo ginfo = (GameRecommandInfo) feed.extraInfo;
                    if (ginfo != null) {
                        // Only game id, name and icon are kept; generaFakeChannelFeed rebuilds a
                        // TUnitBaseInfo from these when sGameinfo has no positive gameId.
                        RecentGameDbData recentGameDbData = new RecentGameDbData();
                        recentGameDbData.gameInfo = new TRecentPlayGameInfo();
                        recentGameDbData.gameInfo.gameId = ginfo.getGameId();
                        recentGameDbData.gameInfo.gameName = ginfo.getGameName();
                        recentGameDbData.gameInfo.gameIcon = ginfo.getIconUrl();

                        recoGame = recentGameDbData;
                        this.content = ginfo.content;
                        // Same picture filtering as the text/image branch.
                        if (ginfo.bigPics != null && ginfo.bigPics.length > 0) {
                            int size = ginfo.bigPics.length;
                            ArrayList<PictureInfo> list = new ArrayList<PictureInfo>();

                            String curPic;
                            for (int i = 0; i < size; i++) {
                                curPic = ginfo.bigPics[i];
                                if (!TextUtils.isEmpty(curPic)) {
                                    PictureInfo picInfo = new PictureInfo(curPic);
                                    list.add(picInfo);
                                }
                            }
                            this.pics = list;
                        }
                    }
                }
            }

            this.nativePubId = feed.feedId;
            this.channelCreatorUid = feed.channelCreatorUid;
            this.feedPublishState = feed.fakePubFeedState;
            this.shareUrl = feed.shareUrl;
            this.gameareainfo = feed.gameAre;
            this.channelName = feed.channelName;
            this.channelIconUlr = feed.channelIcon;
            // Nothing earlier in this constructor sets nativePubIdForServer, so it takes
            // nativePubId here.
            if (this.nativePubIdForServer <= 0)
                this.nativePubIdForServer = this.nativePubId;
            this.gamepartition = feed.gamearea;
            this.lelve = feed.level;
            // Only the first medal URL is kept.
            if (null != feed.medal && feed.medal.length > 0) {
                ArrayList<String> list = new ArrayList<String>();
                list.add(feed.medal[0]);
                this.medalurl = list;
            }
            this.isManager = feed.isAuthorAdmin;
        }
    }

    /**
     * Builds a local ChannelFeed for the post, flagged fakePubFeed, with the current user as
     * author. The author is null when no cached self info exists. extraInfo depends on
     * channelMsgType and is left unset for PK and unknown codes when their data is missing.
     */
    public ChannelFeed generaFakeChannelFeed() {
        ChannelFeed feed = new ChannelFeed();
        feed.setType(getFeedType());
        feed.channelId = pindao_id;
        feed.feedId = nativePubId;
        feed.fakePubFeed = true;
        feed.author = getCurUserinfo();

        // A positive nativePubIdForServer is used as the time; otherwise the current time is
        // shifted by the server offset. For example, local 1000 and server 940 give an offset of
        // 60 s, and 2,000,000 ms now gives (2,000,000 − 60,000) / 1000 = 1940.
        if (nativePubIdForServer > 0) {
            feed.publishTime = nativePubIdForServer;
        } else {
            if (JceCommonData.getServerTime() > 0 && JceCommonData.getLocalTime() > 0) {
                // shift the local clock by its offset to the server clock, in seconds
                long serverTime = (JceCommonData.getLocalTime() - JceCommonData.getServerTime());
                feed.publishTime = (System.currentTimeMillis() - serverTime * 1000) / 1000;
            } else {
                feed.publishTime = System.currentTimeMillis() / 1000;
            }
        }

        feed.fakePubFeedState = feedPublishState;
        feed.gamedata = gamedata;
        feed.shareUrl = shareUrl;
        feed.gameAre = gameareainfo;
        feed.channelName = channelName;
        feed.channelIcon = channelIconUlr;
        feed.level = lelve;
        feed.isAuthorAdmin = isManager;
        if (null != medalurl && medalurl.size() > 0) {
            feed.medal = new String[] { medalurl.get(0) };
        }

        // Picture posts become a TextImageInfo built by transFeedPics.
        if (channelMsgType == CHANNEL_MSG_TYPE_PIC) {
            feed.extraInfo = transFeedPics();
        } else if (channelMsgType == CHANNEL_MSG_TYPE_PK) {
            // PK rounds are decoded from previewGameInfo's raw game data as JCE with UTF_8
            // strings; without previewGameInfo no extraInfo is set.
            if (previewGameInfo != null) {
                PKInfo pkinfo = new PKInfo();
                // One-PK data gives a single round; five-type data gives one round per pkInfoList
                // entry, each paired with the same myInfo.
                if (isOnePk()) {
                    ttxdPKGameDataOne oneData = new ttxdPKGameDataOne();
                    JceInputStream is = new JceInputStream(previewGameInfo.getGameData());
                    is.setServerEncoding("UTF_8");
                    oneData.readFrom(is);
                    PKRound pkRound = new PKRound(oneData);
                    pkinfo.pkRounds.add(pkRound);
                } else {
                    ttxdPKGameDataFive fiveDataInfo = new ttxdPKGameDataFive();
                    JceInputStream is = new JceInputStream(previewGameInfo.getGameData());
                    is.setServerEncoding("UTF_8");
                    fiveDataInfo.readFrom(is);
                    TUserBriefPKInfo myInfo = fiveDataInfo.myInfo;
                    ArrayList<TOneGamePKInfo> gamePks = fiveDataInfo.pkInfoList;
                    if (null != gamePks) {
                        for (int i = 0; i < gamePks.size(); i++) {
                            PKRound pkRound = new PKRound(myInfo, gamePks.get(i));
                            pkinfo.pkRounds.add(pkRound);
                        }
                    }
                }

                pkinfo.content = this.content;
                feed.extraInfo = pkinfo;
            }
        } else if (channelMsgType == CHANNEL_MSG_TYPE_SENDHERT) {

            if (previewGameInfo != null) {
                // With preview game data, the love info wraps the content and raw data, with 0, an
                // empty string and 3L as the remaining arguments.
                SendLoveInfo sloveinfo = new SendLoveInfo(this.content, previewGameInfo.getGameData(), 0, "");
                LoveInfo loveInfo = new LoveInfo(sloveinfo, 3L);
                loveInfo.account = wxqqid;
                loveInfo.setLoveType(sendType);
                feed.extraInfo = loveInfo;
            } else {
                // Without preview data, an empty game-data list is sent. account_type is 1 when
                // the login type is 2, else 2.
                sendLoveGameData data = new sendLoveGameData();
                if (MainLogicCtrl.sybLoginManager.getSybUserInfo().getLoginType() == 2) {
                    data.account_type = 1;
                } else {
                    data.account_type = 2;
                }
                data.QQWXID = wxqqid;
                data.bestGameDataInfo = new ArrayList<>();
                LoveInfo loveInfo = new LoveInfo(content, data);
                loveInfo.setLoveType(sendType);
                feed.extraInfo = loveInfo;
            }
        }else if (this.channelMsgType == CHANNEL_MSG_VIDEO) {
            // The description is always the post content; thumbnail, title and URL are copied only
            // when resource exists.
            VideoTopicContentInfo _resource = new VideoTopicContentInfo();
            _resource.sRecommendDesc = this.content;
            if (this.resource != null) {
                _resource.sThumbUrl = this.resource.thumbUrl;
                _resource.sTitle = this.resource.title;
                _resource.sUrl = this.resource.url;
            }
            feed.extraInfo = new VideoInfo(_resource);
        } else if (this.channelMsgType == CHANNEL_MSG_TYPE_RECOM_CHANNEL) {
            PindaoRecommendPindaoInfo _recInfo = new PindaoRecommendPindaoInfo();
            // The brief-info fields are copied only when present; the content is set either way.
            if (this.recoChannel != null && this.recoChannel.tPindaoBriefInfo != null) {
                _recInfo.sName = this.recoChannel.tPindaoBriefInfo.pindaoName;
                _recInfo.sIcon = this.recoChannel.tPindaoBriefInfo.pindaoICon;
                _recInfo.iJoinedPeopleNum = this.recoChannel.tPindaoBriefInfo.pindaoUserCount;
                _recInfo.iContentNum = this.recoChannel.tPindaoBriefInfo.pindaoTopicCount;
                _recInfo.lPindaoId = this.recoChannel.tPindaoBriefInfo.pindaoId;
                _recInfo.sRecommend = this.recoChannel.tPindaoBriefInfo.recommendStatement;
            }

            _recInfo.sContent = this.content;
            feed.extraInfo = new ChannelRecommandInfo(_recInfo);
        } else if (this.channelMsgType == CHANNEL_MSG_TYPE_RECOM_GAME) {
            GameRecommendPindaoInfo _recInfo = new GameRecommendPindaoInfo();
            TUnitBaseInfo unitBase = new TUnitBaseInfo();
            // A decoded sGameinfo with a positive gameId wins; otherwise a TUnitBaseInfo is
            // rebuilt from recoGame with empty download and patch info.
            if (sGameinfo != null && sGameinfo.gameId > 0)
                unitBase = sGameinfo;
            else if(this.recoGame.gameInfo != null){
                unitBase.gameId = this.recoGame.gameInfo.gameId;
                unitBase.gameName = this.recoGame.gameInfo.gameName;
                unitBase.iconUrl = this.recoGame.gameInfo.gameIcon;
                unitBase.downInfo = new TPkgDownInfo();
                unitBase.patchInfo = new TPkgDownInfo();
            }
            _recInfo.sGameInfo = unitBase;
            _recInfo.sContent = this.content;
            ArrayList<TPicUrl> picList = new ArrayList<TPicUrl>();
            // Each picture URL fills both fields of TPicUrl; null entries are skipped, and no
            // pictures gives an empty list rather than null.
            if (null != this.pics && !this.pics.isEmpty()) {
                for (PictureInfo item : this.pics) {
                    if (item != null)
                        picList.add(new TPicUrl(item.url, item.url));
                }
            }
            _recInfo.vecPic = picList;
            // The game type is fixed at 5 for these posts.
            _recInfo.iGameType = 5;
            feed.extraInfo = new GameRecommandInfo(_recInfo);
        }
        return feed;
    }

    /**
     * Returns the current time in seconds, shifted to the server clock when both server and local
     * times are known; the formula and the example match generaFakeChannelFeed: offset 60 s at
     * 2,000,000 ms gives 1940.
     */
    public static long generateNativePubId() {
        long nowSeconds = System.currentTimeMillis() / 1000;
        if (JceCommonData.getServerTime() > 0 && JceCommonData.getLocalTime() > 0) {
            // shift the local clock by its offset to the server clock, in seconds
            long serverTime = (JceCommonData.getLocalTime() - JceCommonData.getServerTime());
            return (System.currentTimeMillis() - serverTime * 1000) / 1000;
        }
        return nowSeconds;
    }

    /**
     * Maps a feed type to a CHANNEL_MSG code: 3 to SENDHERT, 2 or 6 to PK, 7 to VIDEO, and any
     * other value to PIC.
     */
    private int getMsgType(int type) {
        int msgType = CHANNEL_MSG_TYPE_PIC;
        switch (type) {
        case 3:
            msgType = CHANNEL_MSG_TYPE_SENDHERT;
            break;
        case 2:
        case 6:
            msgType = CHANNEL_MSG_TYPE_PK;
            break;
        case 7:
            msgType = CHANNEL_MSG_VIDEO;
            break;
        default:
            break;
        }
        return msgType;
    }

    /**
     * Reverse of getMsgType: PIC and unknown codes give 1. PK picks 2 or 6 from the game data, so
     * a feed of type 2 or 6 comes back by gameDataType, not by its original number.
     */
    private int getFeedType() {
        int type = 1;
        switch (channelMsgType) {
        case CHANNEL_MSG_TYPE_SENDHERT:
            type = 3;
            break;
        case CHANNEL_MSG_TYPE_PK:
            type = isOnePk() ? 2 : 6;
            break;
        case CHANNEL_MSG_VIDEO:
            type = 7;
            break;
        case CHANNEL_MSG_TYPE_RECOM_CHANNEL:
            type = 9;
            break;
        case CHANNEL_MSG_TYPE_RECOM_GAME:
            type = 8;
            break;
        default:
            break;
        }
        return type;
    }

    /**
     * Only gamedata with gameDataType 1 counts as five-type PK; null gamedata or any other type is
     * treated as a single PK.
     */
    private boolean isOnePk() {
        boolean isOnePk = true;

        if (gamedata != null && gamedata.gameDataType == 1) {
            isOnePk = false;
        }
        return isOnePk;
    }

    /**
     * Builds the author from the cached self user info and returns null when the service gives
     * none. country is always empty. flag sets bit 1 for blue VIP and bit 2 for red VIP, so both
     * give 3.
     */
    private UserInfo getCurUserinfo() {
        UserInfo userInfo = null;
        BusinessUserInfo cacheInfo = MainLogicCtrl.userInfoService.getSelfUserInfoOpt(false, null);

        if (cacheInfo != null) {
            userInfo = new UserInfo();

            userInfo.uin = cacheInfo.getUin();
            userInfo.avatarUrl = cacheInfo.getAvatarUrl();
            userInfo.nickName = cacheInfo.getNickName();
            userInfo.gender = cacheInfo.getGender();
            userInfo.age = cacheInfo.getAge();
            userInfo.birthday = cacheInfo.getBirthdayLong();
            userInfo.country = "";
            userInfo.province = cacheInfo.getProvence();
            userInfo.city = cacheInfo.getCity();
            userInfo.signature = cacheInfo.getFeeling();
            userInfo.flag = (cacheInfo.isBlueVip() ? 1 : 0) | (cacheInfo.isRedVip() ? 2 : 0);
            userInfo.gameLevel = cacheInfo.getGameLevel();
        }

        return userInfo;
    }

    /**
     * title and content both take the post text, and small and big picture arrays both take each
     * picture's url. With null or empty pics, both arrays stay unset.
     */
    private TextImageInfo transFeedPics() {
        TextImageInfo info = new TextImageInfo();
        info.title = this.content;
        info.content = this.content;

        if (null != this.pics && this.pics.size() > 0) {
            int size = this.pics.size();
            info.smallPics = new String[size];
            info.bigPics = new String[size];

            PictureInfo curPic;
            for (int i = 0; i < size; i++) {
                curPic = this.pics.get(i);
                info.smallPics[i] = curPic.url;
                info.bigPics[i] = curPic.url;
            }
        }
        return info;
    }
}
