/*
 * Holds one post from the feed service in a form that can cross Android Parcels and be shown in
 * lists. Instances are built from a server FeedItem protobuf, through the constructor or
 * fromFeedItem. They can also be made locally, with an id from generateId, and isValid tells those
 * two kinds apart. Rich content, author data and role data are held as nested Parcelable objects,
 * and writeToParcel and the Parcel constructor must keep the same field order. Server flags are
 * stored as ints, which isShown, isHot and isLikeDisabled turn into booleans.
 */
package com.tencent.gamemgc.model.weibosvr;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;
import com.tencent.mgcproto.richcontent.RichContentType;
import com.tencent.mgcproto.weibosvr.FeedItem;

import java.io.IOException;
import java.util.Calendar;

public class FeedItemParcel implements Parcelable {
    /**
     * Shared by every feed; getBusinessId and getTopicType both return this same value.
     */
    protected static final int businessId = BUSINESS_ID.BID_WEIBO.getValue();
    /**
     * Counter that generateId appends to local ids; it only grows and is never reset by the code
     * here.
     */
    private static long idSequence = 0;
    protected String feedItemId;//feed id
    protected long timestamp;//time stamp
    protected String formattedTime;//formatted time

    protected String referId;//original feed item id for share type of feed
    /**
     * Starts as the feed rich content type; server data overwrites it, and a type missing from the
     * server becomes 0.
     */
    protected int feedContentType = RichContentType.RCT_FEED.getValue();
    protected FeedRichContentParcel feedContent;//rich content
    protected int likeCount;//like count
    protected int commentCount;//comment count
    protected int referCount;//forward feed count
    protected int  topFlag;//whether the feed is top
    protected UserSybInfoParcel userSybInfo;//account information
    protected int gameCtx;//ctx type
    protected UserGameInfoParcel userGameInfo;//role information
    /**
     * 1 when unset, and also when the server omits show_flag; isShown reports true only for the
     * value 2.
     */
    protected int showFlag = 1;//show flag
    protected String prompt;
    protected int hotFlag;//hot flag
    /**
     * 1 means liking is allowed, including when the server omits can_great; any other value makes
     * isLikeDisabled true.
     */
    protected int canLike = 1;//show like button or not

    private FeedItemParcel() {}

    /**
     * Makes a local feed whose id comes from generateId, so isValid stays false until setId stores
     * an id without the "FeedItem" prefix. The timestamp is the current time in milliseconds.
     */
    public FeedItemParcel(int commentServiceId, GameAcountInfo accountInfo) {
        this.feedItemId = generateId();
        this.timestamp = System.currentTimeMillis();
        this.userSybInfo = new UserSybInfoParcel(commentServiceId);
        this.userGameInfo = new UserGameInfoParcel(accountInfo);
    }

    /**
     * Sets only the id and the author info; every other field keeps its default.
     */
    public FeedItemParcel(String feedId, int commentServiceId) {
        this.feedItemId = feedId;
        this.userSybInfo = new UserSybInfoParcel(commentServiceId);
    }

    public FeedItemParcel(String id, String content, String commentServiceId
                          , int likeCount) {
        this.feedItemId = id;
        // Content is built with a null picture list, so hasPicInfos is false for it.
        this.feedContent = new FeedRichContentParcel(content, null);
        this.userSybInfo = new UserSybInfoParcel(commentServiceId);
        this.commentCount = likeCount;
    }

    /**
     * A null item leaves every field at its default: the RCT_FEED type, showFlag 1, canLike 1, and
     * null or 0 for the rest. Numeric fields missing from the item become 0, except show_flag and
     * can_great, which become 1.
     */
    public FeedItemParcel(FeedItem item) throws IOException {
        if (item != null) {
            this.feedItemId = BaseProxy.toUtf8String(item.iid);
            this.timestamp = BaseProxy.longOr(item.time, 0L);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timestamp);
            // timestamp is in milliseconds but formatRelativeTime takes seconds, so it is divided
            // by 1000; for example 90500 ms becomes 90, because integer division drops the 500.
            this.formattedTime=TimeUtils.formatRelativeTime(c.getTimeInMillis()/1000);
            this.referId = BaseProxy.toUtf8String(item.tiid);
            this.feedContentType = BaseProxy.intOr(item.type, 0);
            this.feedContent= FeedRichContentParcel.fromByteString(item.data);
            this.likeCount = BaseProxy.intOr(item.great_num, 0);
            this.commentCount = BaseProxy.intOr(item.comm_num, 0);
            this.referCount = BaseProxy.intOr(item.tran_num, 0);
            this.topFlag=BaseProxy.intOr(item.top_flag,0);
            this.userSybInfo = new UserSybInfoParcel(item.usi);
            this.gameCtx = BaseProxy.intOr(item.game_ctx, 0);
            // When ctx_data is missing, userGameInfo stays null instead of being parsed.
            if (null!=item.ctx_data)
            this.userGameInfo =
                    UserGameInfoParcel.fromByteString(item.ctx_data);
            this.showFlag = BaseProxy.intOr(item.show_flag, 1);
            this.prompt = BaseProxy.toUtf8String(item.prompt);
            this.hotFlag = BaseProxy.intOr(item.hot_flag, 0);
            this.canLike = BaseProxy.intOr(item.can_great, 1);
        }
    }

    /**
     * Ids have the form "FeedItem_<sequence>_<millis>". The sequence is read before it is
     * incremented, so the third call made at 5000 ms gives "FeedItem_2_5000", and two calls in the
     * same millisecond still get different ids.
     */
    private static String generateId() {
        String str = String.format("%s_%s_%s", "FeedItem", idSequence,
                System.currentTimeMillis());
        idSequence++;
        return str;
    }

    /**
     * Null or empty gives false. Otherwise any string with the "FeedItem" prefix counts, and that
     * includes every id that generateId makes.
     */
    public static boolean isFeedItemId(String str) {
        return TextUtils.isEmpty(str) ? false : str.startsWith("FeedItem");
    }

    /**
     * Shallow copy: feedContent, userSybInfo and userGameInfo are shared with the source, so a
     * change made through one object is seen through the other. A null argument throws
     * NullPointerException on the first read.
     */
    public FeedItemParcel(FeedItemParcel item) {
        this.feedItemId = item.feedItemId;
        this.timestamp = item.timestamp;
        this.formattedTime = item.formattedTime;
        this.referId = item.referId;
        this.feedContentType = item.feedContentType;
        this.feedContent = item.feedContent;
        this.likeCount = item.likeCount;
        this.commentCount = item.commentCount;
        this.referCount = item.referCount;
        this.topFlag = item.topFlag;
        this.userSybInfo = item.userSybInfo;
        this.gameCtx = item.gameCtx;
        this.userGameInfo = item.userGameInfo;
        this.showFlag = item.showFlag;
        this.prompt = item.prompt;
        this.hotFlag = item.hotFlag;
        this.canLike = item.canLike;
    }

    /**
     * Converts a protocol feed item into a parcel; returns null for a null item.
     */
    public static FeedItemParcel fromFeedItem(FeedItem item) {
        if (item == null) {
            return null;
        }

        // Maps the fields the same way the FeedItem constructor does, but leaves formattedTime
        // unset. getFormattedTime therefore returns null for these objects, while getTimeText
        // still works because it formats from timestamp.
        FeedItemParcel feedItemParcel = new FeedItemParcel();
        feedItemParcel.feedItemId = BaseProxy.toUtf8String(item.iid);
        feedItemParcel.timestamp = BaseProxy.longOr(item.time, 0L);
        feedItemParcel.referId = BaseProxy.toUtf8String(item.tiid);
        feedItemParcel.feedContentType = BaseProxy.intOr(item.type, 0);//rich content type
        feedItemParcel.feedContent = FeedRichContentParcel.fromByteString(item.data);
        feedItemParcel.likeCount = BaseProxy.intOr(item.great_num, 0);
        feedItemParcel.commentCount = BaseProxy.intOr(item.comm_num, 0);
        feedItemParcel.referCount = BaseProxy.intOr(item.tran_num, 0);
        feedItemParcel.topFlag = BaseProxy.intOr(item.top_flag, 0);
        feedItemParcel.userSybInfo = new UserSybInfoParcel(item.usi);
        feedItemParcel.gameCtx = BaseProxy.intOr(item.game_ctx, 0);
        feedItemParcel.userGameInfo =
                UserGameInfoParcel.fromByteString(item.ctx_data);
        feedItemParcel.showFlag = BaseProxy.intOr(item.show_flag, 1);
        feedItemParcel.prompt = BaseProxy.toUtf8String(item.prompt);
        feedItemParcel.hotFlag = BaseProxy.intOr(item.hot_flag, 0);
        feedItemParcel.canLike = BaseProxy.intOr(item.can_great, 1);

        return feedItemParcel;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public static int getBusinessId() {
        return businessId;
    }

    /**
     * The topic type feeds and their comments carry on the comment server: the feed business id.
     */
    public static int getTopicType() {
        return businessId;
    }

    public String getId() {
        return feedItemId;
    }

    public boolean hasId() {
        return !TextUtils.isEmpty(feedItemId);
    }

    public boolean isFeedItem() {
        return isFeedItemId(feedItemId);
    }

    /**
     * True only for a non-empty id without the "FeedItem" prefix. For example, "FeedItem_0_5000"
     * and "" both give false, while an id from the server gives true.
     */
    public boolean isValid() {
        return hasId() && !isFeedItem();
    }

    public void setId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Recomputes the text from timestamp, in seconds, on every call, so it works on every
     * construction path and follows setTimestamp. formattedTime is set only by the FeedItem
     * constructor.
     */
    public String getTimeText() {
        return TimeUtils.formatRelativeTime(timestamp / 1000);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public int getFeedContentType() {
        return feedContentType;
    }

    public FeedRichContentParcel getFeedContent() {
        return feedContent;
    }

    public void setFeedContent(FeedRichContentParcel feedContent) {
        this.feedContent = feedContent;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getReferCount() {
        return referCount;
    }

    public void setReferCount(int referCount) {
        this.referCount = referCount;
    }

    public UserSybInfoParcel getUserSybInfo() {
        return userSybInfo;
    }

    /**
     * 作者头像：作者账号的头像地址，换算失败时用原地址；没有作者信息时为null
     */
    public HeadPic getHeadPic() {
        return userSybInfo == null ? null : new HeadPic(userSybInfo.getHeadPicUrl(), userSybInfo.getHeadPicUrl());
    }

    /**
     * Immutable pair of image addresses, both fixed at construction.
     */
    public static class HeadPic {
        private final String url;
        private final String fallbackUrl;

        public HeadPic(String url, String fallbackUrl) {
            this.url = url;
            this.fallbackUrl = fallbackUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getFallbackUrl() {
            return fallbackUrl;
        }
    }

    public int getGameCtx() {
        return gameCtx;
    }

    public void setGameCtx(int gameCtx) {
        this.gameCtx = gameCtx;
    }

    public UserGameInfoParcel getUserGameInfo() {
        return userGameInfo;
    }

    public boolean isShown() {
        return showFlag == 2;
    }

    public String getPrompt() {
        return prompt;
    }

    public boolean isHot() {
        return hotFlag == 1;
    }

    /**
     * Any canLike value other than 1 counts as disabled, so both 0 and 2 from the server turn the
     * like button off.
     */
    public boolean isLikeDisabled() {
        return canLike != 1;
    }

    /**
     * Stores exactly 0 or 1, so isLikeDisabled afterwards returns the value passed in here.
     */
    public void setLikeDisabled(boolean likeDisabled) {
        if (likeDisabled) {
            canLike = 0;
        } else {
            canLike = 1;
        }
    }

    @Override
    public String toString() {
        return String.format("{" +
                "id = %s" +
                ", timestamp = %d" +
                ", referId = %s" +
                ", feedContentType = %d" +
                ", feedContent = %s" +
                ", likeCount = %d" +
                ", commentCount = %d" +
                ", referCount = %d" +
                ", userSybInfoParcel = %s" +
                ", gameCtx = %d" +
                ", userGameInfoParcel = %s" +
                ", showFlag = %d" +
                ", prompt = %s" +
                ", hotFlag = %d" +
                ", canLike = %d" +
                "}",
                feedItemId, timestamp, referId, feedContentType, feedContent, likeCount, commentCount, referCount
                , userSybInfo, gameCtx, userGameInfo, showFlag, prompt, hotFlag, canLike);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the fields in exactly this
        // sequence, so adding or moving a field needs the same change in both places. writeValue
        // is used for the strings and nested objects because it writes a type tag and accepts
        // null.
        dest.writeValue(feedItemId);
        dest.writeLong(timestamp);
        dest.writeValue(referId);
        dest.writeInt(feedContentType);
        dest.writeValue(feedContent);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeInt(referCount);
        dest.writeValue(userSybInfo);
        dest.writeInt(gameCtx);
        dest.writeValue(userGameInfo);
        dest.writeInt(showFlag);
        dest.writeValue(prompt);
        dest.writeInt(hotFlag);
        dest.writeInt(canLike);
    }

    private FeedItemParcel(Parcel in) {
        // Each readValue gets a class loader that can find its nested Parcelable type; the strings
        // use String's loader.
        this.feedItemId = (String) in.readValue(String.class.getClassLoader());
        this.timestamp = in.readLong();
        this.referId = (String) in.readValue(String.class.getClassLoader());
        this.feedContentType = in.readInt();
        this.feedContent = (FeedRichContentParcel) in.readValue(FeedRichContentParcel.class.
                getClassLoader());
        this.likeCount = in.readInt();
        this.commentCount = in.readInt();
        this.referCount = in.readInt();
        this.userSybInfo = (UserSybInfoParcel) in.readValue(UserSybInfoParcel.class.
                getClassLoader());
        this.gameCtx = in.readInt();
        this.userGameInfo = (UserGameInfoParcel) in.readValue(UserGameInfoParcel.class.
                getClassLoader());
        this.showFlag = in.readInt();
        this.prompt = (String) in.readValue(String.class.getClassLoader());
        this.hotFlag = in.readInt();
        this.canLike = in.readInt();
    }

    /**
     * Android looks this field up by name to rebuild objects from a Parcel; it hands off to the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<FeedItemParcel> CREATOR
            = new Parcelable.Creator<FeedItemParcel>() {
        public FeedItemParcel createFromParcel(Parcel source) {
            return new FeedItemParcel(source);
        }

        public FeedItemParcel[] newArray(int size) {
            return new FeedItemParcel[size];
        }
    };


    protected int viewCount;//view count; 0 when the server gives none
    protected String plainSummary;//summary shown as plain text instead of the content

    public int getViewCount() {
        return viewCount;
    }

    public boolean hasPlainSummary() {
        return !TextUtils.isEmpty(plainSummary);
    }

    public String getPlainSummary() {
        return plainSummary;
    }
}
