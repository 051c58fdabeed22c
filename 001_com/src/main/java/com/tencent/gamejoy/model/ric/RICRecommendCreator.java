/*
 * Creates RICRecommend objects from a Parcel by handing all reading to RICRecommend's Parcel
 * constructor, and builds arrays.
 */
package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

final class RICRecommendCreator implements Parcelable.Creator {

    @Override
    public RICRecommend createFromParcel(Parcel source) {
        return new RICRecommend(source);
    }

    @Override
    public RICRecommend[] newArray(int size) {
        return new RICRecommend[size];
    }
}
