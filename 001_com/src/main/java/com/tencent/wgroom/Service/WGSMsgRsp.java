/*
 * Holds the outcome of sending a room message (result code, error text, message id, server
 * timestamp), built from an OnlineBroadcastRsp and passed through a Parcel. Fields are written and
 * read in the same fixed order, and toString renders the object as JSON through Gson.
 */
package com.tencent.wgroom.Service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.qt.qq.middle_chatroommgr.middle_chatroommgr_result;
import com.qt.qq.middle_roommsgsvr.OnlineBroadcastRsp;
import com.tencent.wgroom.utils.ByteStringUtils;

public class WGSMsgRsp implements Parcelable {
    /**
     * Code that callers can compare result against to tell that a message was rejected for dirty
     * words.
     */
    public static final int dirtyWordsResultCode = middle_chatroommgr_result.RESULT_DIRTY_WORDS_IN_MSG.getValue();

    public int result;
    public String errMsg;
    public long msgId;
    public long timestamp;

    public WGSMsgRsp() {}

    public static WGSMsgRsp fromOnlineBroadcastRsp(OnlineBroadcastRsp rsp) {
        WGSMsgRsp ret = new WGSMsgRsp();
        ret.result = rsp.result;
        ret.errMsg = ByteStringUtils.utf8OrEmpty(rsp.err_msg);
        // msg_id is treated as unsigned 32-bit
        ret.msgId = rsp.msg_id.intValue() & 0xffffffffL;
        // The timestamp goes through int and is sign-extended into the long, not masked like
        // msgId.
        ret.timestamp = rsp.timestamp.intValue();
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(result);
        dest.writeString(errMsg);
        dest.writeLong(msgId);
        dest.writeLong(timestamp);
    }

    protected WGSMsgRsp(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<WGSMsgRsp> CREATOR = new Creator<WGSMsgRsp>() {
        @Override
        public WGSMsgRsp createFromParcel(Parcel in) {
            return new WGSMsgRsp(in);
        }

        @Override
        public WGSMsgRsp[] newArray(int size) {
            return new WGSMsgRsp[size];
        }
    };

    public void readFromParcel(Parcel source) {
        result = source.readInt();
        errMsg = source.readString();
        msgId = source.readLong();
        timestamp = source.readLong();
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
