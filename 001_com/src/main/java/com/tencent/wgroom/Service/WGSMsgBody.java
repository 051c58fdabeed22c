/*
 * Parcelable message body holding a type code, a text part and an extra part, which are written
 * and read in that order.
 */
package com.tencent.wgroom.Service;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.protocol.expressmsg.ext.BusinessType;

public class WGSMsgBody implements Parcelable {
    public String text = null;                              ///< 文本消息正文
    public String extra = null;                             ///< 非文本消息正文
    /**
     * Boxed so it can be unset, but any instance read from a Parcel holds a non-null value.
     */
    public Integer msgType;                                 ///< 非文本消息的类型

    /**
     * Type codes taken from the BusinessType protocol enum for the two notify kinds, exposed as
     * plain ints for comparison with msgType.
     */
    public static final int MIDDLE_WORD_NOTIFY_TYPE = BusinessType.BUSINESS_TYPE_MIDDLE_WORD_NOTIFY.getValue();

    public static final int MIDDLE_PIC_NOTIFY_TYPE = BusinessType.BUSINESS_TYPE_MIDDLE_PIC_NOTIFY.getValue();

    public WGSMsgBody() {

    }

    /**
     * Used by CREATOR to build an instance from a Parcel; the public no-argument constructor is
     * for other callers.
     */
    protected WGSMsgBody(Parcel p) {
        readFromParcel(p);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null msgType is sent as 0, so it never survives a round trip as null: an unset body
        // arrives with msgType 0.
        dest.writeInt(msgType != null ? msgType : 0);
        dest.writeString(text);
        dest.writeString(extra);
    }

    public void readFromParcel(Parcel p) {
        // Reads in the order writeToParcel writes: the int type code first, then text, then extra.
        msgType = p.readInt();
        text = p.readString();
        extra = p.readString();
    }

    public static final Parcelable.Creator<WGSMsgBody> CREATOR = new Parcelable.Creator<WGSMsgBody>() {
        public WGSMsgBody createFromParcel(Parcel p) {
            return new WGSMsgBody(p);
        }

        public WGSMsgBody[] newArray(int size) {
            return new WGSMsgBody[size];
        }
    };
}
