package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.model.Action;

/**
 * 娱乐图片
 */
public class EntertainmentPic implements Parcelable {

	public String title;
	public String picUrl;
	public Action action;
	public int position;

	public static final Parcelable.Creator CREATOR = new EntertainmentPicCreator();

	public EntertainmentPic() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match EntertainmentPic(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.picUrl);
		dest.writeParcelable(this.action, 0);
		dest.writeInt(this.position);
	}

	EntertainmentPic(Parcel source) {
		this.title = source.readString();
		this.picUrl = source.readString();
		this.action = source.readParcelable(Action.class.getClassLoader());
		this.position = source.readInt();
	}
}
