// Stand-in for the QT media player SDK (com.tencent.qt.media): one stream of a video, its
// definition (VideoInfo.VIDEO_DEFINITION_*) and its URL; VideoInfo keeps a list of them and
// writes it into a Parcel.
package com.tencent.qt.media.misc;

import android.os.Parcel;
import android.os.Parcelable;

public class StreamInfo implements Parcelable {
	int mDefinition;
	String mUrl;

	public StreamInfo(int definition, String url) {
		mDefinition = definition;
		mUrl = url;
	}

	public int getDefinition() {
		return mDefinition;
	}

	public String getUrl() {
		return mUrl;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mDefinition);
		dest.writeString(mUrl);
	}

	public static final Creator<StreamInfo> CREATOR = new Creator<StreamInfo>() {
		public StreamInfo createFromParcel(Parcel source) {
			return new StreamInfo(source.readInt(), source.readString());
		}

		public StreamInfo[] newArray(int size) {
			return new StreamInfo[size];
		}
	};
}
