/*
 * The content and settings for publishing a post in a channel, packed so they can go through a
 * Parcel. The nested AttachmentResourceInfo describes one attached resource and is itself
 * Parcelable, so the attachment list can be written and read as a list. writeToParcel and the
 * Parcel constructor handle all sixteen fields in the same order.
 */
package com.tencent.gamejoy.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table(version = 6)
public class ChannelPublishInfo implements Parcelable {
    public static class AttachmentResourceInfo implements Parcelable {
        public int attachmentType;
        public String url;
        /**
         * These default to empty strings for objects made with the no-arg constructor. A Parcel
         * read replaces them with whatever was written, null included.
         */
        public String thumbnailUrl = "";
        public String description = "";

        public AttachmentResourceInfo() {
        }

        /**
         * Reads the four fields in the same order writeToParcel writes them.
         */
        AttachmentResourceInfo(Parcel in) {
            attachmentType = in.readInt();
            url = in.readString();
            thumbnailUrl = in.readString();
            description = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(attachmentType);
            dest.writeString(url);
            dest.writeString(thumbnailUrl);
            dest.writeString(description);
        }

        /* Parcelable interface implementation */
        public static final Parcelable.Creator<AttachmentResourceInfo> CREATOR = new AttachmentResourceInfoCreator();
    }
    public int publishType;	// 发贴类型
    public long pindao_id;
    public long topic_id;
    public long comment_id;
    public String title;
    public String content;
    public String client_ip;
    public int terminal_type;
    public ArrayList<AttachmentResourceInfo> vtAttachment;
    public long replyToUid;				// 被回复人的uid
    public String deviceId;
    public String publishSource;
    public String wxqqid;
    public ChannelPublishMsg.gameAreaInfo gamepartition;
    public long recommandChannelId;
    public long recommandGameId;
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(publishType);
        dest.writeLong(pindao_id);
        dest.writeLong(topic_id);
        dest.writeLong(comment_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(client_ip);
        dest.writeInt(terminal_type);
        // writeList stores each attachment as a Parcelable together with its class. The reader
        // rebuilds them with AttachmentResourceInfo's class loader, and a null list comes back as
        // null.
        dest.writeList(vtAttachment);
        dest.writeLong(replyToUid);
        dest.writeString(deviceId);
        dest.writeString(publishSource);
        dest.writeString(wxqqid);
        // writeParcelable stores the class name, so readParcelable can recreate the object with
        // the loader given there. A null gamepartition comes back as null.
        dest.writeParcelable(gamepartition, 0);
        dest.writeLong(recommandChannelId);
        dest.writeLong(recommandGameId);
    }

    public static final Parcelable.Creator<ChannelPublishInfo> CREATOR = new ChannelPublishInfoCreator();

    public ChannelPublishInfo() {
    }

    /**
     * Must read in exactly the write order. Parcel keeps no field names, so swapping two reads
     * silently shifts the values.
     */
    ChannelPublishInfo(Parcel in)
    {
        publishType = in.readInt();
        pindao_id = in.readLong();
        topic_id = in.readLong();
        comment_id = in.readLong();
        title = in.readString();
        content = in.readString();
        client_ip = in.readString();
        terminal_type = in.readInt();
        vtAttachment = in.readArrayList(AttachmentResourceInfo.class.getClassLoader());
        replyToUid = in.readLong();
        deviceId = in.readString();
        publishSource = in.readString();
        wxqqid = in.readString();
        gamepartition = in.readParcelable(ChannelPublishMsg.gameAreaInfo.class.getClassLoader());
        recommandChannelId = in.readLong();
        recommandGameId = in.readLong();
    }

}
