/*
 * Rebuilds PersonalGameBean from a Parcel through its Parcel constructor, and makes typed arrays
 * of the requested size whose slots start as null.
 */
package com.tencent.qqgame.chatgame.ui.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PersonalGameBeanCreator implements Parcelable.Creator {
    @Override
    public PersonalGameBean createFromParcel(Parcel source) {
        return new PersonalGameBean(source);
    }

    @Override
    public PersonalGameBean[] newArray(int size) {
        return new PersonalGameBean[size];
    }
}
