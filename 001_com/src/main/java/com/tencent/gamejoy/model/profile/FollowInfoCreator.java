/*
 * Rebuilds a FollowInfo from a Parcel as a long id followed by strings and ints. They are read in
 * a fixed sequence that must match the order and types used when the object was written.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class FollowInfoCreator implements Parcelable.Creator
{
	/**
	 * alphabetIndex is read last, so a new field has to be appended after it on both the writing
	 * and the reading side.
	 */
	@Override
	public FollowInfo createFromParcel( Parcel source )
	{
		FollowInfo followInfo = new FollowInfo();
		followInfo.daVUin = source.readLong();
		followInfo.nickName = source.readString();
		followInfo.face = source.readString();
		followInfo.userType = source.readInt();
		followInfo.gender = source.readInt();
		followInfo.age = source.readInt();
		followInfo.constellation = source.readString();
		followInfo.city = source.readString();
		followInfo.title = source.readString();
		followInfo.alphabetIndex = source.readString();
		return followInfo;
	}

	@Override
	public FollowInfo[] newArray( int size )
	{
		return new FollowInfo[size];
	}
}
