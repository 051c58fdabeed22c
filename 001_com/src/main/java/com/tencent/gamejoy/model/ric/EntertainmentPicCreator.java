/*
 * Creates EntertainmentPic objects from a Parcel. The field reads happen in EntertainmentPic's
 * Parcel constructor, so the read order is kept there.
 */
package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

final class EntertainmentPicCreator implements Parcelable.Creator {

    @Override
    public EntertainmentPic createFromParcel(Parcel source) {
        return new EntertainmentPic(source);
    }

    @Override
    public EntertainmentPic[] newArray(int size) {
        return new EntertainmentPic[size];
    }

}
