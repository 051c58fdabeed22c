/*
 * Recreates AccessCollector.Client objects from a Parcel for Android's Parcelable machinery,
 * starting from defaults and reading fields in write order.
 */
package com.tencent.wns.access;

import android.os.Parcel;
import android.os.Parcelable;

final class ClientCreator
        implements Parcelable.Creator
{
    public AccessCollector.Client createFromParcel(Parcel source)
    {
        AccessCollector.Client client = new AccessCollector.Client();
        client.readFromParcel(source);
        return client;
    }

    public AccessCollector.Client[] newArray(int size)
    {
        return new AccessCollector.Client[size];
    }
}
