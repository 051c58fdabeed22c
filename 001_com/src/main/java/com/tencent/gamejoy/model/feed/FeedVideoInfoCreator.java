package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedVideoInfoCreator implements Parcelable.Creator<FeedVideoInfo> {

	@Override
	public FeedVideoInfo[] newArray(int arg0) {
		return null;
	}

	@Override
	public FeedVideoInfo createFromParcel(Parcel source) {
		FeedVideoInfo feedVideoInfo = new FeedVideoInfo();
		// cover is a nested parcelable read first. Every later field depends on it consuming
		// exactly what was written.
		feedVideoInfo.cover = source.readParcelable(getClass().getClassLoader());
		feedVideoInfo.videoId = source.readString();
		feedVideoInfo.videoUrl = source.readString();
		feedVideoInfo.fileSize = source.readLong();
		feedVideoInfo.width = source.readInt();
		feedVideoInfo.height = source.readInt();
		feedVideoInfo.title = source.readString();
		feedVideoInfo.description = source.readString();
		feedVideoInfo.duration = source.readInt();
		feedVideoInfo.playCount = source.readInt();
		feedVideoInfo.videoType = source.readInt();
		feedVideoInfo.status = source.readInt();
		feedVideoInfo.sourceType = source.readInt();
		// isAutoPlay comes last as an int and is true only when it equals 1.
		feedVideoInfo.isAutoPlay = source.readInt() == 1;
		return feedVideoInfo;
	}

}
