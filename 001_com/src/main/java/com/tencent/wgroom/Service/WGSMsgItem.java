/*
 * Carries one chat message (id, raw byte content, creation time) across a Parcel after copying it
 * from a MsgItem. The wire order is msgId, a content length, the content bytes only when that
 * length is positive, then createTime, and readFromParcel must read in exactly that order.
 */
package com.tencent.wgroom.Service;

import android.os.Parcel;
import android.os.Parcelable;

import com.qt.qq.middle_chatroommgr.MsgItem;

import okio.ByteString;

public class WGSMsgItem implements Parcelable {
    public Integer msgId;
    public ByteString content;
    public Integer createTime;

    public void fillFrom(MsgItem o) {
        this.msgId = o.msg_id;
        this.createTime = o.create_time;
        this.content = o.content;
    }

    public WGSMsgItem(MsgItem o) {
        fillFrom(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WGSMsgItem(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgId);
        // Null content and empty content both write length 0 and no bytes, so after a round trip
        // either one comes back as null content.
        if (content != null && content.size() > 0) {
            dest.writeInt(content.size());
            dest.writeByteArray(content.toByteArray());
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(createTime);
    }

    public static final Creator<WGSMsgItem> CREATOR = new Creator<WGSMsgItem>() {
        @Override
        public WGSMsgItem createFromParcel(Parcel in) {
            return new WGSMsgItem(in);
        }

        @Override
        public WGSMsgItem[] newArray(int size) {
            return new WGSMsgItem[size];
        }
    };

    @Override
    public String toString() {
        return super.toString();
    }

    public void readFromParcel(Parcel source) {
        msgId = source.readInt();

        int len = source.readInt();

        // With length 0 no byte array was written, so nothing is read here and content keeps its
        // prior value, which is null for an object built from a Parcel.
        if (len > 0) {
            byte[] data_byte = new byte[len];
            source.readByteArray(data_byte);
            content = ByteString.of(data_byte);
        }

        createTime = source.readInt();
    }
}
