/*
 * Creates BBSTopic objects from a Parcel by handing all reading to BBSTopic's Parcel constructor,
 * and builds BBSTopic arrays.
 */
package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

final class BBSTopicCreator implements Parcelable.Creator {
    @Override
    public BBSTopic createFromParcel(Parcel source) {
        return new BBSTopic(source);
    }

    @Override
    public BBSTopic[] newArray(int size) {
        return new BBSTopic[size];
    }
}
