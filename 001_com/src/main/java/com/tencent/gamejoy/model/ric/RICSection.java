package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.model.Action;

/**
 * 专栏
 */
public class RICSection implements Parcelable {

	public Action action;
	public int index;
	public String desc;
	public String picUrl;
	public int position;

	public static final Parcelable.Creator CREATOR = new RICSectionCreator();

	public RICSection() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match RICSection(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.action, 0);
		dest.writeInt(this.index);
		dest.writeString(this.desc);
		dest.writeString(this.picUrl);
		dest.writeInt(this.position);
	}

	RICSection(Parcel source) {
		this.action = source.readParcelable(Action.class.getClassLoader());
		this.index = source.readInt();
		this.desc = source.readString();
		this.picUrl = source.readString();
		this.position = source.readInt();
	}
}
