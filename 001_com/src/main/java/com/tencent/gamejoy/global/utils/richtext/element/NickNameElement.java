/*
 * A rich-text element of type 1 carrying a numeric uin and a display name. It is written to a
 * Parcel as type, start, end, uin and name, and NickNameElementCreator reads the fields back in
 * that order, so the two must change together.
 */
package com.tencent.gamejoy.global.utils.richtext.element;

import android.os.Parcel;
import android.os.Parcelable;

public class NickNameElement extends RichTextElement{
    public long uin;
    public String nickName;

    public NickNameElement() {
        this(1);
    }

    public NickNameElement(int type) {
        super(type);
    }

    @Override
    public String toString() {
        return "NickNameElement [uin=" + uin + ", nickName=" + nickName + ", startPosition=" + startPosition + ", endPosition=" + endPosition + "]";
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int descFlag) {
        // offset is not written, so a copy restored from a Parcel does not carry it.
        dest.writeInt(type);
        dest.writeInt(startPosition);
        dest.writeInt(endPosition);
        dest.writeLong(uin);
        dest.writeString(nickName);
    }
    public static final Parcelable.Creator CREATOR = new NickNameElementCreator();
}
