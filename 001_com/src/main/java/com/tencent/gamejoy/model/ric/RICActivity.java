package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;

import java.util.ArrayList;

/**
 * 活动
 */
public class RICActivity implements Parcelable {

	public String title;
	public String picUrl;
	public Action action;
	public String participantDesc;
	// list<User>
	public ArrayList users;
	public int position;

	public static final Parcelable.Creator CREATOR = new RICActivityCreator();

	public RICActivity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match RICActivity(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.picUrl);
		dest.writeParcelable(this.action, 0);
		dest.writeString(this.participantDesc);
		dest.writeList(this.users);
		dest.writeInt(this.position);
	}

	RICActivity(Parcel source) {
		this.title = source.readString();
		this.picUrl = source.readString();
		this.action = source.readParcelable(Action.class.getClassLoader());
		this.participantDesc = source.readString();
		this.users = source.readArrayList(User.class.getClassLoader());
		this.position = source.readInt();
	}
}
