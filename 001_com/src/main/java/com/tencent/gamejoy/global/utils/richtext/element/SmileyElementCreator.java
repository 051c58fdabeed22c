/*
 * Restores a SmileyElement from a Parcel, reading fields in exactly the order
 * SmileyElement.writeToParcel writes them.
 */
package com.tencent.gamejoy.global.utils.richtext.element;

import android.os.Parcel;
import android.os.Parcelable;

final class SmileyElementCreator implements Parcelable.Creator {
    /** {@inheritDoc} */
    @Override
    public SmileyElement createFromParcel(final Parcel source) {
        // type is read first and passed to the constructor, so an element written with a type
        // other than 2 keeps it.
        int type = source.readInt();
        SmileyElement element = new SmileyElement(type);
        element.startPosition = source.readInt();
        element.endPosition = source.readInt();
        element.smileyIndex = source.readInt();
        element.smileyCode = source.readString();
        element.description = source.readString();
        // width and height are read last to match the write order; an element that never set them
        // comes back with -1.
        element.width = source.readInt();
        element.height = source.readInt();
        return element;
    }

    /** {@inheritDoc} */
    @Override
    public SmileyElement[] newArray(final int size) {
        return null;
    }
}
