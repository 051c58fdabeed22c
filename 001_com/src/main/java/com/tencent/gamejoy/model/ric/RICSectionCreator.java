/*
 * Creates RICSection objects from a Parcel by handing all reading to RICSection's Parcel
 * constructor, and builds arrays.
 */
package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

final class RICSectionCreator implements Parcelable.Creator {
    @Override
    public RICSection createFromParcel(Parcel source) {
        return new RICSection(source);
    }

    @Override
    public RICSection[] newArray(int size) {
        return new RICSection[size];
    }
}
