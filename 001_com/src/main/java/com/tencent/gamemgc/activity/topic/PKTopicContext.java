/*
 * Extends TopicContext for a two-sided "PK" topic by adding a name and a picture URL for a red
 * side and for a blue side. These four strings travel through a Parcel after the superclass
 * fields. writeToParcel appends them after super.writeToParcel, and the Parcel constructor reads
 * them back in the same order after super(in), so the two must change together.
 */
package com.tencent.gamemgc.activity.topic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PKTopicContext extends TopicContext {
    /**
     * Android finds this static field by name when it unparcels; it hands the Parcel to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<PKTopicContext> CREATOR = new PKTopicContextCreator();
    protected String redName;
    protected String redPicUrl;
    protected String blueName;
    protected String bluePicUrl;

    /**
     * 判断topicId是否含有PK标记PK_
     */
    public static Boolean hasPkTag(String topicId) {
        // Null or empty ids give false. Otherwise the marker may sit anywhere in the id, so
        // "abc_PK_7" and "PK_1" both give true.
        if (TextUtils.isEmpty(topicId)) {
            return false;
        }

        return topicId.contains("PK_");
    }

    public PKTopicContext(int appId, String topicId, int topicType, String topicTitle) {
        // Leaves all four side fields null; the setters can fill them later.
        super(appId, topicId, null, topicType, topicTitle, null, null, null);
    }

    public PKTopicContext(int appId, String topicId, String topicUUID, int topicType, String topicTitle, String topicDigest, String topicPicUrl, String topicDetailUrl, int topicJoinNum, String redName, String redPicUrl, String blueName, String bluePicUrl) {
        super(appId, topicId, topicUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, topicJoinNum);
        this.redName = redName;
        this.redPicUrl = redPicUrl;
        this.blueName = blueName;
        this.bluePicUrl = bluePicUrl;
    }

    public String getRedName() {
        return redName;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }

    public void setRedPicUrl(String redPicUrl) {
        this.redPicUrl = redPicUrl;
    }

    public String getBlueName() {
        return blueName;
    }

    public void setBlueName(String blueName) {
        this.blueName = blueName;
    }

    public void setBluePicUrl(String bluePicUrl) {
        this.bluePicUrl = bluePicUrl;
    }

    @Override
    public String toString() {
        // Reads the inherited protected fields directly, so the shared topic data and both sides
        // appear together.
        return String.format("{appId = %d, topicId = %s, topicUUID = %s, topicType = %d, topicTitle = %s, topicDigest = %s, topicPicUrl = %s, topicDetailUrl = %s, topicJoinNum = %d, red = {name = %s, picUrl = %s}, blue = {name = %s, picUrl = %s}}", appId, topicId, topicUuid, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, topicJoinNum, redName, redPicUrl, blueName, bluePicUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, which is the order the Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        // writeValue tags each string with its type, so a null name or URL comes back as null.
        dest.writeValue(redName);
        dest.writeValue(redPicUrl);
        dest.writeValue(blueName);
        dest.writeValue(bluePicUrl);
    }

    protected PKTopicContext(Parcel in) {
        // Reads the superclass part, then the four strings exactly as writeToParcel wrote them.
        // Reordering either side would shift every value.
        super(in);
        this.redName = (String) in.readValue(String.class.getClassLoader());
        this.redPicUrl = (String) in.readValue(String.class.getClassLoader());
        this.blueName = (String) in.readValue(String.class.getClassLoader());
        this.bluePicUrl = (String) in.readValue(String.class.getClassLoader());
    }

    static class PKTopicContextCreator implements android.os.Parcelable.Creator<PKTopicContext> {
        @Override
        public PKTopicContext createFromParcel(android.os.Parcel in) {
            return new PKTopicContext(in);
        }

        @Override
        public PKTopicContext[] newArray(int size) {
            return new PKTopicContext[size];
        }
    }
}
