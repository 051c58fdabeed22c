/*
 * Holds one topic post (a trend) on the client and converts it to and from CommentEntry. A trend
 * is either made locally, with a generated id carrying the TrendItem prefix and the current user's
 * uuid, nickname and head URL, or filled from a CommentEntry by copyFromEntry, and toCommentEntry
 * maps it back. It is Parcelable, so writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. The owner fields, pkRedNum and pkBlueNum go through the parcel but not
 * through either CommentEntry conversion.
 */
package com.tencent.gamemgc.activity.topic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.mgcproto.commentsvr.PicParamStruct;
import com.tencent.mgcproto.commentsvr.pk_topic_type;

import java.util.ArrayList;
import java.util.List;

public class TrendItem implements Parcelable {
    // 动态id，在动态列表中不能重复，动态id一般是服务器的返回，但是在网络请求结果返回之前可以暂时用户生成的id
    private String trendId;

    private String trendUUID;

    private int timestamp;

    // 动态文字内容
    private String content;

    private int floor;

    // 图片
    private List<PicInfo> picInfos;

    /**
     * Copied from and to CommentEntry but never written to the parcel, so an item rebuilt from a
     * parcel has none.
     */
    private List<PicParamStructParcel> picParams;

    // 内容类型
    private int trendFlag;

    /**
     * sec and usec carry the entry's end sec and end usec values.
     */
    private int sec;

    private int usec;

    // 赞的个数
    private int favourNum;
    /**
     * Copied from CommentEntry.getFavour(); an int, not a boolean.
     */
    private int favoured;

    // 评论个数
    private int commentNum;
    /**
     * No chained constructor sets it, so it starts at 0 unless read from a parcel or copied from
     * an entry.
     */
    private int shareNum;

    private String ownerNickName;
    private String ownerHeadUrl;
    private long ownerVipFlag;

    /**
     * Overwritten by the chained constructors and by copyFromEntry.
     */
    private pk_topic_type pkType = pk_topic_type.PK_TYPE_NONE;
    /**
     * pkRedNum and pkBlueNum are zeroed by the chained constructors and change only through
     * setters or the parcel.
     */
    private int pkRedNum;
    private int pkBlueNum;

    /**
     * True for any non-empty id starting with "TrendItem", as every generateTrendId id does, so a
     * temporary local id can be told apart; null or empty gives false.
     */
    public static boolean isTrendId(String trendId) {
        return TextUtils.isEmpty(trendId) ? false : trendId.startsWith("TrendItem");
    }

    /**
     * Process-wide counter placed into each generated id and then incremented.
     */
    private static long idCounter = 0;

    private static String generateTrendId() {
        // For example, the fourth id made gives "TrendItem_3_" followed by the current
        // milliseconds.
        String id = String.format("%s_%s_%s", "TrendItem", idCounter, System.currentTimeMillis());

        idCounter++;

        return id;
    }

    public TrendItem(String trendId) {
        // Only the id is set: trendFlag becomes 2, text, uuid and pictures are null, and all
        // counts are 0.
        this(trendId, null, 0, null, 0, null);
    }

    public TrendItem(String trendId, String trendUUID, int timestamp, String content, int floor, List<PicInfo> picInfos) {
        this(trendId, trendUUID, timestamp, content, floor, picInfos, 2, 0, 0, 0, 0, 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a change to either needs the same change in
     * the other. picParams is not read and stays null.
     */
    private TrendItem(Parcel in) {
        this.trendId = (String) in.readValue(String.class.getClassLoader());
        this.trendUUID = (String) in.readValue(String.class.getClassLoader());
        this.timestamp = in.readInt();
        this.content = (String) in.readValue(String.class.getClassLoader());
        this.floor = in.readInt();
        // picInfos is always a new list here, filled by readList.
        this.picInfos = new ArrayList<PicInfo>();
        in.readList(this.picInfos, PicInfo.class.getClassLoader());
        this.trendFlag = in.readInt();
        this.sec = in.readInt();
        this.usec = in.readInt();
        this.favourNum = in.readInt();
        this.favoured = in.readInt();
        this.commentNum = in.readInt();
        this.shareNum = in.readInt();

        this.ownerNickName = (String) in.readValue(String.class.getClassLoader());
        this.ownerHeadUrl = (String) in.readValue(String.class.getClassLoader());
        this.ownerVipFlag = in.readLong();

        this.pkType = (pk_topic_type) in.readValue(pk_topic_type.class.getClassLoader());
        this.pkRedNum = in.readInt();
        this.pkBlueNum = in.readInt();
    }

    /**
     * A null entry leaves every field at its default, with pkType PK_TYPE_NONE.
     */
    public TrendItem(CommentEntry entry) {
        copyFromEntry(this, entry);
    }

    public TrendItem(String trendId, String trendUUID, int timestamp, String content, int floor, List<PicInfo> picInfos, int trendFlag, int sec, int usec, int favourNum,
            int favoured, int commentNum) {
        this(trendId, trendUUID, timestamp, content, floor, picInfos, trendFlag, sec, usec, favourNum, favoured, commentNum, null, null);
    }

    public TrendItem(String trendId, String trendUUID, int timestamp, String content, int floor, List<PicInfo> picInfos, int trendFlag, int sec, int usec, int favourNum,
            int favoured, int commentNum, String userName, String userHead) {
        this(trendId, trendUUID, timestamp, content, floor, picInfos, trendFlag, sec, usec, favourNum, favoured, commentNum, userName, userHead, pk_topic_type.PK_TYPE_NONE);

    }

    public TrendItem(String trendId, String trendUUID, int timestamp, String content, int floor, List<PicInfo> picInfos, int trendFlag, int sec, int usec, int favourNum,
            int favoured, int commentNum, String userName, String userHead, pk_topic_type pkType) {
        this(trendId, trendUUID, timestamp, content, floor, picInfos, trendFlag, sec, usec, favourNum, favoured, commentNum, userName, userHead, 0, pkType);
    }

    /**
     * The chained constructors end here. shareNum stays 0, and pkRedNum and pkBlueNum always start
     * at 0.
     */
    public TrendItem(String trendId, String trendUUID, int timestamp, String content, int floor, List<PicInfo> picInfos, int trendFlag, int sec, int usec, int favourNum,
            int favoured, int commentNum, String userName, String userHead, long vipFlag, pk_topic_type pkType) {
        super();
        this.trendId = trendId;
        this.trendUUID = trendUUID;
        this.timestamp = timestamp;
        this.content = content;
        this.floor = floor;
        this.picInfos = picInfos;
        this.trendFlag = trendFlag;
        this.sec = sec;
        this.usec = usec;
        this.favourNum = favourNum;
        this.favoured = favoured;
        this.commentNum = commentNum;
        this.ownerNickName = userName;
        this.ownerHeadUrl = userHead;
        this.ownerVipFlag = vipFlag;
        this.pkType = pkType;

        this.pkRedNum = 0;
        this.pkBlueNum = 0;
    }

    /**
     * Builds a new local trend for the current user: generated id, uuid from MGCContext, and
     * nickname and head URL from the current SybUserInfo, with vip flag 0 and pkType PK_TYPE_NONE.
     */
    public TrendItem() {
        this(generateTrendId(), MGCContext.getInstance().getUuid(), 0, null, 0, null, 2, 0, 0, 0, 0, 0,
                SybUserInfoManager.getInstance().getSybUserInfo().getNickName(), SybUserInfoManager.getInstance().getSybUserInfo().getHeadUrl());
    }

    /**
     * Overwrites the entry-backed fields in place; owner fields, pkRedNum and pkBlueNum keep their
     * current values.
     */
    public void setFromEntry(CommentEntry entry) {
        copyFromEntry(this, entry);
    }

    private static void copyFromEntry(TrendItem trendItem, CommentEntry entry) {
        // Does nothing when either side is null.
        if (trendItem == null || entry == null) {
            return;
        }

        trendItem.trendId = entry.getId();
        trendItem.trendUUID = entry.getUuid();
        trendItem.timestamp = entry.getTimestamp();
        trendItem.content = entry.getContent();
        trendItem.floor = entry.getFloor();

        // pics
        if (entry.getPics() == null) {
            // A null list stays null here, while toCommentEntry always sets a list.
            trendItem.picInfos = null;
        } else {
            trendItem.picInfos = new ArrayList<PicInfo>();
            for (int i = 0; i < entry.getPics().size(); i++) {
                PicInfo info = new PicInfo(entry.getPics().get(i).picUrl, entry.getPics().get(i).width, entry.getPics().get(i).height);
                trendItem.picInfos.add(info);
            }
        }

        // pic params
        if (entry.getPicParams() == null) {
            trendItem.picParams = null;
        } else {
            trendItem.picParams = new ArrayList<PicParamStructParcel>();
            for (int i = 0; i < entry.getPicParams().size(); i++) {
                PicParamStruct picParam = entry.getPicParams().get(i);
                // Null parameters are skipped, so the copy can be shorter than the source.
                if (picParam != null) {
                    trendItem.picParams.add(PicParamStructParcel.fromPicParamStruct(picParam));
                }
            }
        }

        trendItem.trendFlag = entry.getType();
        trendItem.sec = entry.getEndSec();
        trendItem.usec = entry.getEndUsec();
        trendItem.favourNum = entry.getFavourNum();
        trendItem.favoured = entry.getFavour();
        trendItem.commentNum = entry.getReplyNum();
        trendItem.shareNum = entry.shareNum;
        trendItem.pkType = entry.getTopicType();
    }

    /**
     * Whatever the item holds, the entry gets favoured and liked false, anonymous true and replies
     * null.
     */
    public CommentEntry toCommentEntry() {
        CommentEntry entry = new CommentEntry();
        entry.setType(trendFlag);
        entry.setId(trendId);
        entry.setUuid(trendUUID);
        entry.setContent(content);
        entry.setFavoured(false);
        entry.setLiked(false);
        entry.setAnonymous(true);
        entry.setFloor(floor);
        entry.setEndSec(sec);
        entry.setEndUsec(usec);
        entry.setFavourNum(favourNum);
        entry.setFavour(favoured);
        entry.setTimestamp(timestamp);
        entry.setReplyNum(commentNum);
        entry.shareNum = shareNum;
        entry.setReplies((List) null);

        // pic params
        if (picParams != null) {
            List<PicParamStruct> picParamsList = new ArrayList<PicParamStruct>();
            for (int i = 0; i < picParams.size(); i++) {
                PicParamStructParcel picParamStructParcel = picParams.get(i);
                if (picParamStructParcel != null) {
                    picParamsList.add(picParamStructParcel.toPicParamStruct());
                }
            }
            entry.setPicParams(picParamsList);
        }

        // pics
        List<CommentEntry.picinfo> picInfoList = new ArrayList<CommentEntry.picinfo>();
        if (picInfos != null) {
            for (int i = 0; i < picInfos.size(); i++) {
                CommentEntry.picinfo info = new CommentEntry.picinfo();
                info.picUrl = picInfos.get(i).getUrl();
                info.width = picInfos.get(i).getWidth();
                info.height = picInfos.get(i).getHeight();
                picInfoList.add(info);
            }
        }
        entry.setPics(picInfoList);

        entry.setTopicType(pkType);

        return entry;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public void setOwnerNickName(String newUserName) {
        this.ownerNickName = newUserName;
    }

    public String getOwnerHeadUrl() {
        return ownerHeadUrl;
    }

    public void setOwnerHeadUrl(String newUserHeadUrl) {
        this.ownerHeadUrl = newUserHeadUrl;
    }

    public long getOwnerVipFlag() {
        return ownerVipFlag;
    }

    public void setOwnerVipFlag(long value) {
        this.ownerVipFlag = value;
    }

    @Override
    public String toString() {
        // pkType is printed under the label pkSide.
        return "TrendItem{" + "trendId='" + trendId + '\'' + ", trendUUID='"+ trendUUID + '\'' + ", timestamp=" + timestamp + ", content='" + content + '\'' + ", floor=" + floor + ", picInfos=" + picInfos
                + ", trendFlag=" + trendFlag + ", sec=" + sec + ", usec=" + usec + ", favourNum=" + favourNum + ", favoured=" + favoured + ", commentNum=" + commentNum + ", shareNum="
                + shareNum + ", ownerNickName='" + ownerNickName + '\'' + ", ownerHeadUrl='" + ownerHeadUrl + '\'' + ", ownerVipFlag=" + ownerVipFlag + ", pkSide=" + pkType + ", pkRedNum="
                + pkRedNum + ", pkBlueNum=" + pkBlueNum + '}';
    }

    public String getTrendId() {
        return trendId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public String getTrendUUID() {
        return trendUUID;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public List<PicInfo> getPicInfos() {
        return picInfos;
    }

    public void setPicInfos(List<PicInfo> picInfos) {
        this.picInfos = picInfos;
    }

    public void setPicParams(List<PicParamStructParcel> picParams) {
        this.picParams = picParams;
    }

    public int getTrendFlag() {
        return trendFlag;
    }

    public int getFavourNum() {
        return favourNum;
    }

    public int getFavoured() {
        return favoured;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setFavourNum(int favourNum) {
        this.favourNum = favourNum;
    }

    public void setFavoured(int favoured) {
        this.favoured = favoured;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public pk_topic_type getPkType() {
        return this.pkType;
    }

    public void setPkType(pk_topic_type pkType) {
        this.pkType = pkType;
    }

    public int getPkRedNum() {
        return this.pkRedNum;
    }

    public void setPkRedNum(int pkRedNum) {
        this.pkRedNum = pkRedNum;
    }

    public int getPkBlueNum() {
        return this.pkBlueNum;
    }

    public void setPkBlueNum(int pkBlueNum) {
        this.pkBlueNum = pkBlueNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.trendId);
        out.writeValue(this.trendUUID);
        out.writeInt(this.timestamp);
        out.writeValue(this.content);
        out.writeInt(this.floor);
        out.writeList(this.picInfos);
        out.writeInt(this.trendFlag);
        out.writeInt(this.sec);
        out.writeInt(this.usec);
        out.writeInt(this.favourNum);
        out.writeInt(this.favoured);
        out.writeInt(this.commentNum);
        out.writeInt(this.shareNum);
        out.writeValue(this.ownerNickName);
        out.writeValue(this.ownerHeadUrl);
        out.writeLong(this.ownerVipFlag);
        out.writeValue(this.pkType);
        out.writeInt(this.pkRedNum);
        out.writeInt(this.pkBlueNum);
    }

    /**
     * Rebuilds items through the private Parcel constructor.
     */
    public static final Parcelable.Creator<TrendItem> CREATOR = new TrendItemCreator();

    static class TrendItemCreator implements android.os.Parcelable.Creator<TrendItem> {
        @Override
        public TrendItem createFromParcel(android.os.Parcel in) {
            return new TrendItem(in);
        }

        @Override
        public TrendItem[] newArray(int size) {
            return new TrendItem[size];
        }
    }
}
