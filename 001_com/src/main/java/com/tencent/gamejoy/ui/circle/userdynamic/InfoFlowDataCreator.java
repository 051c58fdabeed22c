package com.tencent.gamejoy.ui.circle.userdynamic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PersonalCenterInfoFlowData from a Parcel through its Parcel constructor.
 */
class InfoFlowDataCreator implements Parcelable.Creator<PersonalCenterInfoFlowData> {

	@Override
	public PersonalCenterInfoFlowData createFromParcel(Parcel source) {
		return new PersonalCenterInfoFlowData(source);
	}

	@Override
	public PersonalCenterInfoFlowData[] newArray(int size) {
		return new PersonalCenterInfoFlowData[size];
	}
}
