package com.tencent.qqgame.chatgame.core.data.basedata;

import TelreZo.TForumItem;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 圈子论坛帖子：标题、链接和标记，取自server的TForumItem
 */
public class ForumItem implements Parcelable {

    public String url; // 帖子链接
    public String desc; // 帖子标题
    public int flag; // 标记

    public static final Parcelable.Creator<ForumItem> CREATOR = new Parcelable.Creator<ForumItem>() {
        @Override
        public ForumItem createFromParcel(Parcel source) {
            return new ForumItem(source);
        }

        @Override
        public ForumItem[] newArray(int size) {
            return new ForumItem[size];
        }
    };

    public ForumItem(TForumItem item) {
        url = item.url;
        desc = item.desc;
        flag = item.flag;
    }

    ForumItem(Parcel source) {
        url = source.readString();
        desc = source.readString();
        flag = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(desc);
        dest.writeInt(flag);
    }
}
