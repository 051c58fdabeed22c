package com.tencent.gamejoy.ui.channel.videopublish.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发表消息带的资源（视频为 type 3）：地址、封面和标题。随发表消息一起打包保存。
 */
public class AttachmentInfo implements Parcelable {

    public int type;

    public String url;

    public String thumbUrl;

    public String title;

    public AttachmentInfo() {
    }

    AttachmentInfo(Parcel in) {
        type = in.readInt();
        url = in.readString();
        thumbUrl = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<AttachmentInfo> CREATOR = new Parcelable.Creator<AttachmentInfo>() {
        @Override
        public AttachmentInfo createFromParcel(Parcel source) {
            return new AttachmentInfo(source);
        }

        @Override
        public AttachmentInfo[] newArray(int size) {
            return new AttachmentInfo[size];
        }
    };
}
