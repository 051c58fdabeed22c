/*
 * Creates RICActivity objects from a Parcel by handing all reading to RICActivity's Parcel
 * constructor, and builds arrays.
 */
package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

final class RICActivityCreator implements Parcelable.Creator {
    @Override
    public RICActivity createFromParcel(Parcel source) {
        return new RICActivity(source);
    }

    @Override
    public RICActivity[] newArray(int size) {
        return new RICActivity[size];
    }
}
