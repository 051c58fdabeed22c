/*
 * Carries a broadcast message over binder as a Parcelable and converts it to and from the sdk's
 * WGBroadcastMsg, copying the same eleven fields in each direction. writeToParcel and
 * readFromParcel must list the fields in identical order and types: long, int, int, three strings,
 * two longs, int, two longs. The Parcel stores values by position, so any change to one method
 * must be mirrored in the other.
 */
package com.tencent.wgroom.Service;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wgroom.sdk.WGBroadcastMsg;

public class WGSBroadcastMsg implements Parcelable
{
    public Long   roomId     = 0L;      // 房间id
    public int    roomType   = 0;       // 房间类型
    public int    onlineNum  = 0;       // 在线人数
    public String extInfo    = null;    // 3rd拓展字段
    public String content    = null;    // 消息内容
    public String nickName   = null;    // 用户昵称
    public long   thirdId    = 0;       // 用户第三方id
    public long   userId     = 0;       // 用户id
    public int    subType    = 0;       // 消息子类型
    public long   time       = 0;       // 时间
    public long   msgId      = 0;       // 消息id

    /**
     * src must not be null, because every field is read from it.
     */
    public WGSBroadcastMsg(WGBroadcastMsg src){
        copyFrom(src);
    }

    /**
     * Builds a new sdk object. Primitive and boxed values are assigned field by field, and string
     * fields refer to the same String objects.
     */
    public WGBroadcastMsg toBroadcastMsg()
    {
        WGBroadcastMsg m = new WGBroadcastMsg();
        m.roomId     = this.roomId;
        m.roomType   = this.roomType;
        m.onlineNum  = this.onlineNum;
        m.extInfo    = this.extInfo;
        m.content    = this.content;
        m.nickName   = this.nickName;
        m.thirdId    = this.thirdId;
        m.userId     = this.userId;
        m.subType    = this.subType;
        m.time       = this.time;
        m.msgId      = this.msgId;

        return m;
    }

    public void copyFrom(WGBroadcastMsg src)
    {
        roomId     = src.roomId;
        roomType   = src.roomType;
        onlineNum  = src.onlineNum;
        extInfo    = src.extInfo;
        content    = src.content;
        nickName   = src.nickName;
        thirdId    = src.thirdId;
        userId     = src.userId;
        subType    = src.subType;
        time       = src.time;
        msgId      = src.msgId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by CREATOR. It reads the fields in the order writeToParcel writes them.
     */
    public WGSBroadcastMsg(Parcel p){
        readFromParcel(p);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // roomId is a boxed Long and is unboxed here by writeLong.
        dest.writeLong(roomId);
        dest.writeInt(roomType);
        dest.writeInt(onlineNum);
        dest.writeString(extInfo);
        dest.writeString(content);
        dest.writeString(nickName);
        dest.writeLong(thirdId);
        dest.writeLong(userId);
        dest.writeInt(subType);
        dest.writeLong(time);
        dest.writeLong(msgId);
    }

    public static final Parcelable.Creator<WGSBroadcastMsg> CREATOR = new Parcelable.Creator<WGSBroadcastMsg>()
    {
        public WGSBroadcastMsg createFromParcel(Parcel p)
        {
            return new WGSBroadcastMsg(p);
        }

        public WGSBroadcastMsg[] newArray(int size)
        {
            return new WGSBroadcastMsg[size];
        }
    };

    @Override
    public String toString()
    {
        // Falls back to Object's default text, the class name and hash code, rather than the field
        // values.
        return super.toString();
    }

    /**
     * Public so that IWGRoomMessageReceiver's Proxy can refresh an existing instance from a reply.
     * Its read order must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel p)
    {
        roomId     = p.readLong();
        roomType   = p.readInt();
        onlineNum  = p.readInt();
        extInfo    = p.readString();
        content    = p.readString();
        nickName   = p.readString();
        thirdId    = p.readLong();
        userId     = p.readLong();
        subType    = p.readInt();
        time       = p.readLong();
        msgId      = p.readLong();
    }

}
