package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;

/**
 * 推荐
 */
public class RICRecommend implements Parcelable {

	public String recommendText;
	public User user;
	public String picUrl;
	public String picIconName;
	public Action action;
	public String resourceId;
	public int type;
	// 角标：1到5
	public int tag;
	public int position;

	public static final Parcelable.Creator CREATOR = new RICRecommendCreator();

	public RICRecommend() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match RICRecommend(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.recommendText);
		dest.writeParcelable(this.user, 0);
		dest.writeString(this.picUrl);
		dest.writeString(this.picIconName);
		dest.writeParcelable(this.action, 0);
		dest.writeString(this.resourceId);
		dest.writeInt(this.type);
		dest.writeInt(this.tag);
		dest.writeInt(this.position);
	}

	RICRecommend(Parcel source) {
		this.recommendText = source.readString();
		this.user = source.readParcelable(User.class.getClassLoader());
		this.picUrl = source.readString();
		this.picIconName = source.readString();
		this.action = source.readParcelable(Action.class.getClassLoader());
		this.resourceId = source.readString();
		this.type = source.readInt();
		this.tag = source.readInt();
		this.position = source.readInt();
	}
}
