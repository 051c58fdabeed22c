package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as FlowData.CREATOR. Parsing happens in FlowData's Parcel constructor.
 */
final class FlowDataCreator implements Parcelable.Creator<FlowData> {

	@Override
	public FlowData createFromParcel(Parcel source) {
		return new FlowData(source);
	}

	@Override
	public FlowData[] newArray(int size) {
		return new FlowData[size];
	}

}
