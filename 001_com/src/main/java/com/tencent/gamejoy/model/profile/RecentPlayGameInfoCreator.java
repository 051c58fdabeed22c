/*
 * Rebuilds a RecentPlayGameInfo from a Parcel. The game id and play time come back as longs and
 * the name and icon as strings, in the interleaved order they were written.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class RecentPlayGameInfoCreator implements Parcelable.Creator{

	@Override
	public RecentPlayGameInfo createFromParcel( Parcel source )
	{
		RecentPlayGameInfo info = new RecentPlayGameInfo();
		info.gameId = source.readLong();
		info.gameName = source.readString();
		info.recentPlayTime = source.readLong();
		info.gameIcon =  source.readString();
		
		return info;
	}

	@Override
	public RecentPlayGameInfo[] newArray( int size )
	{
		return new RecentPlayGameInfo[size];
	}
}
