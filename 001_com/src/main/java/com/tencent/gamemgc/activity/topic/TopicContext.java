/*
 * Describes one topic as a Parcelable: app id, topic id and uuid, type, title, digest, picture and
 * detail URLs, and join count. The static factories create and createFull ask
 * PKTopicContext.hasPkTag about the topic id and return null, a PKTopicContext or a plain
 * TopicContext to match, while the public constructors always build the plain kind. writeToParcel
 * and the Parcel constructor share one field order.
 */
package com.tencent.gamemgc.activity.topic;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicContext implements Parcelable {
    protected int appId;
    protected String topicId;
    protected String topicUuid;
    protected int topicType;
    protected String topicTitle;
    protected String topicDigest;
    protected String topicPicUrl;
    protected String topicDetailUrl;
    protected int topicJoinNum;

    /**
     * Uuid, digest, picture URL and detail URL stay null, and the join count is 0.
     */
    public TopicContext(int appId, String topicId, int topicType, String topicTitle) {
        this(appId, topicId, null, topicType, topicTitle, null, null, null);
    }

    public static TopicContext create(int appId, String topicId, int topicType, String topicTitle) {
        // hasPkTag gives three outcomes; null makes this factory return null, so callers must
        // handle a null result.
        Boolean isPK = PKTopicContext.hasPkTag(topicId);
        if (isPK == null)
            return null;
        else if (isPK)
            return new PKTopicContext(appId, topicId, topicType, topicTitle);
        else
            return new TopicContext(appId, topicId, topicType, topicTitle);
    }

    /**
     * Join count is 0.
     */
    public TopicContext(int appId, String topicId, String topicUuid, int topicType, String topicTitle, String topicDigest, String topicPicUrl, String topicDetailUrl) {
        this(appId, topicId, topicUuid, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, 0);
    }

    public TopicContext(int appId, String topicId, String topicUuid, int topicType, String topicTitle, String topicDigest, String topicPicUrl, String topicDetailUrl, int topicJoinNum) {
        this.appId = appId;
        this.topicId = topicId;
        this.topicUuid = topicUuid;
        this.topicType = topicType;
        this.topicTitle = topicTitle;
        this.topicDigest = topicDigest;
        this.topicPicUrl = topicPicUrl;
        this.topicDetailUrl = topicDetailUrl;
        this.topicJoinNum = topicJoinNum;
    }
    /**
     * The two side names and pictures are used only when the topic is PK; a plain topic drops
     * them.
     */
    public static TopicContext createFull(int appId, String topicId, String topicUuid, int topicType, String topicTitle, String topicDigest, String topicPicUrl, String topicDetailUrl, int topicJoinNum,
                                          String leftSideName, String leftSidePicUrl, String rightSideName, String rightSidePicUrl) {
        Boolean isPK = PKTopicContext.hasPkTag(topicId);
        if (isPK == null)
            return null;
        else if (isPK)
            return new PKTopicContext(appId, topicId, topicUuid, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, topicJoinNum,
                    leftSideName, leftSidePicUrl, rightSideName, rightSidePicUrl);
        else
            return new TopicContext(appId, topicId, topicUuid, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, topicJoinNum);
    }

    public int getAppId() {
        return appId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicUuid() {
        return topicUuid;
    }

    public int getTopicType() {
        return topicType;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicDigest() {
        return topicDigest;
    }

    public void setTopicDigest(String digest) {
        topicDigest = digest;
    }

    public String getTopicPicUrl() {
        return topicPicUrl;
    }

    public void setTopicPicUrl(String url) {
        topicPicUrl = url;
    }

    public String getTopicDetailUrl() {
        return topicDetailUrl;
    }

    public int getTopicJoinNum() {
        return topicJoinNum;
    }

    public void setTopicJoinNum(int num) {
        topicJoinNum = num;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicDetailUrl(String topicDetailUrl) {
        this.topicDetailUrl = topicDetailUrl;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    /**
     * The comment type, experience and score that PubTrendsActivity puts in its request. This
     * version's topics carry none of them, so they are 0.
     */
    public int getCommentType() {
        return 0;
    }

    public int getTopicExp() {
        return 0;
    }

    public int getTopicScore() {
        return 0;
    }

    @Override
    public String toString() {
        // Ints print with %d and strings with %s, so a null string shows as "null".
        return String.format("{appId = %d, topicId = %s, topicUUID = %s, topicType = %d, topicTitle = %s, topicDigest = %s, topicPicUrl = %s, topicDetailUrl = %s, topicJoinNum = %d}", appId, topicId, topicUuid, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, topicJoinNum);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue instead of writeString lets each String be null; every field is read back in
        // this same position.
        dest.writeInt(appId);
        dest.writeValue(topicId);
        dest.writeValue(topicUuid);
        dest.writeInt(topicType);
        dest.writeValue(topicTitle);
        dest.writeValue(topicDigest);
        dest.writeValue(topicPicUrl);
        dest.writeValue(topicDetailUrl);
        dest.writeInt(topicJoinNum);
    }

    /**
     * Protected, so a subclass constructor can call it to read these fields from the front of the
     * parcel.
     */
    protected TopicContext(Parcel in) {
        appId = in.readInt();
        topicId = (String) in.readValue(String.class.getClassLoader());
        topicUuid = (String) in.readValue(String.class.getClassLoader());
        topicType = in.readInt();
        topicTitle = (String) in.readValue(String.class.getClassLoader());
        topicDigest = (String) in.readValue(String.class.getClassLoader());
        topicPicUrl = (String) in.readValue(String.class.getClassLoader());
        topicDetailUrl = (String) in.readValue(String.class.getClassLoader());
        topicJoinNum = in.readInt();
    }

    /**
     * This creator always rebuilds a plain TopicContext.
     */
    public static final Creator<TopicContext> CREATOR = new TopicContextCreator();

    static class TopicContextCreator implements android.os.Parcelable.Creator<TopicContext> {
        @Override
        public TopicContext createFromParcel(android.os.Parcel in) {
            return new TopicContext(in);
        }

        @Override
        public TopicContext[] newArray(int size) {
            return new TopicContext[size];
        }
    }
}
