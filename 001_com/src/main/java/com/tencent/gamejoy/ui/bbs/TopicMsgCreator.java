/*
 * Parcelable creator for TopicMsg: it rebuilds one through TopicMsg's Parcel constructor and
 * allocates arrays of the requested size.
 */
package com.tencent.gamejoy.ui.bbs;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicMsgCreator implements Parcelable.Creator<TopicMsg> {

    @Override
    public TopicMsg createFromParcel(Parcel source) {
        return new TopicMsg(source);
    }

    @Override
    public TopicMsg[] newArray(int size) {
        return new TopicMsg[size];
    }

}
