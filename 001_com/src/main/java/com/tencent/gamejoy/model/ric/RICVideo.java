/*
 * Represents one video entry that can travel through a Parcel. writeToParcel writes the id, video
 * info, author, action and extra text. The package-private Parcel constructor, which
 * RICVideoCreator calls, reads them back in that same order.
 */
package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.FeedVideoInfo;
import com.tencent.gamejoy.model.feed.User;

public class RICVideo implements Parcelable {

	public long videoId;
	public FeedVideoInfo videoInfo;
	public User author;
	public Action action;
	public String extraInfo;
	/**
	 * Not written to the parcel, so an object rebuilt from one has position 0.
	 */
	public int position;

	public static final Parcelable.Creator CREATOR = new RICVideoCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.videoId);
		dest.writeParcelable(this.videoInfo, 0);
		dest.writeParcelable(this.author, 0);
		dest.writeParcelable(this.action, 0);
		dest.writeString(this.extraInfo);
	}

	public RICVideo() {
	}

	RICVideo(Parcel source) {
		this.videoId = source.readLong();
		// Each nested object is read with its own class's loader.
		this.videoInfo = source.readParcelable(FeedVideoInfo.class.getClassLoader());
		this.author = source.readParcelable(User.class.getClassLoader());
		this.action = source.readParcelable(Action.class.getClassLoader());
		this.extraInfo = source.readString();
	}
}
