package com.tencent.gamejoy.camp.ui.item.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds InfoFlowData from a Parcel through its Parcel constructor.
 */
class InfoFlowDataCreator implements Parcelable.Creator<InfoFlowData> {

    @Override
    public InfoFlowData createFromParcel(Parcel source) {
        return new InfoFlowData(source);
    }

    @Override
    public InfoFlowData[] newArray(int size) {
        return new InfoFlowData[size];
    }
}
