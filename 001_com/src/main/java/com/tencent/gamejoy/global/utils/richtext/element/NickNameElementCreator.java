/*
 * Rebuilds a NickNameElement from a Parcel, reading fields in the order
 * NickNameElement.writeToParcel writes them.
 */
package com.tencent.gamejoy.global.utils.richtext.element;

import android.os.Parcel;
import android.os.Parcelable;

final class NickNameElementCreator implements Parcelable.Creator {
    /** {@inheritDoc} */
    @Override
    public NickNameElement createFromParcel(final Parcel source) {
        NickNameElement element = new NickNameElement();
        // The type read from the Parcel replaces the 1 set by the no-argument constructor, so a
        // written type survives the round trip.
        element.type = source.readInt();
        element.startPosition = source.readInt();
        element.endPosition = source.readInt();
        element.uin = source.readLong();
        element.nickName = source.readString();
        return element;
    }

    /** {@inheritDoc} */
    @Override
    public NickNameElement[] newArray(final int size) {
        return null;
    }
}
