/*
 * Rebuilds a FeedVideoInfo from a Parcel, reading fourteen values in one fixed order, starting
 * with a nested cover parcelable.
 */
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
		feedVideoInfo.cover = source.readParcelable(getClass().getClassLoader());
		feedVideoInfo.videoId = source.readString();
		feedVideoInfo.localSourceUrl = source.readString();
		// fileSize is read as a long; playTime and uploadTime as ints.
		feedVideoInfo.fileSize = source.readLong();
		feedVideoInfo.playTime = source.readInt();
		feedVideoInfo.uploadTime = source.readInt();
		feedVideoInfo.fileName = source.readString();
		feedVideoInfo.fileDesc = source.readString();
		feedVideoInfo.videoStatus = source.readInt();
		feedVideoInfo.commentNum = source.readInt();
		feedVideoInfo.likeNum = source.readInt();
		feedVideoInfo.playNum = source.readInt();
		feedVideoInfo.likeFlag = source.readInt();
		// isLocal is true only when the int read is 1, whereas likeFlag is kept as the raw int.
		feedVideoInfo.isLocal = source.readInt() == 1;
		return feedVideoInfo;
	}

}
