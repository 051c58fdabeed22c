/*
 * Rebuilds a FeedLatestSimpleInfo from a Parcel by reading its type, title and summary in that
 * order, which must match the order they were written in, and makes typed arrays of it.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedLatestSimpleInfoCreator implements Parcelable.Creator{

	@Override
	public FeedLatestSimpleInfo createFromParcel( Parcel source )
	{
		FeedLatestSimpleInfo info = new FeedLatestSimpleInfo();
		info.type = source.readInt();
		info.title = source.readString();
		info.summary = source.readString();
		
		return info;
	}

	@Override
	public FeedLatestSimpleInfo[] newArray( int size )
	{
		return new FeedLatestSimpleInfo[size];
	}

}
