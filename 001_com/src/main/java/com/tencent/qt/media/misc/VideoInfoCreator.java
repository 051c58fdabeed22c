package com.tencent.qt.media.misc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a VideoInfo back in the order writeToParcel wrote it: int, int, string, string, list.
 */
final class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {

	@Override
	public VideoInfo createFromParcel(Parcel source) {
		VideoInfo videoInfo = new VideoInfo();
		videoInfo.mCurrentDefinition = source.readInt();
		videoInfo.mMediaType = source.readInt();
		videoInfo.mTitle = source.readString();
		videoInfo.mCurrentDef = source.readString();
		source.readList(videoInfo.mStreamList, StreamInfo.class.getClassLoader());
		return videoInfo;
	}

	@Override
	public VideoInfo[] newArray(int size) {
		return new VideoInfo[size];
	}
}
