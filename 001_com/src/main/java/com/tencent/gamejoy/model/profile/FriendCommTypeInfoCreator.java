/*
 * Rebuilds a FriendCommTypeInfo from a Parcel as four ints read in order: the type, then the
 * friend, group and game counts. Also makes typed arrays of it.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class FriendCommTypeInfoCreator implements Parcelable.Creator
{
	@Override
	public FriendCommTypeInfo createFromParcel( Parcel source )
	{
		FriendCommTypeInfo friendCommTypeInfo = new FriendCommTypeInfo();
		friendCommTypeInfo.type = source.readInt();
		friendCommTypeInfo.friendCount = source.readInt();
		friendCommTypeInfo.groupCount = source.readInt();
		friendCommTypeInfo.gameCount = source.readInt();

		return friendCommTypeInfo;
	}

	/**
	 * Every slot of the returned array is null until it is filled.
	 */
	@Override
	public FriendCommTypeInfo[] newArray( int size )
	{
		return new FriendCommTypeInfo[size];
	}
}
