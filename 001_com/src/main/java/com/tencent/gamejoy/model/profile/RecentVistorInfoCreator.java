/*
 * Rebuilds a RecentVistorInfo from a Parcel by reading a long id followed by strings and ints in a
 * fixed sequence. The sequence must match how the object was written.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class RecentVistorInfoCreator implements Parcelable.Creator
{
	@Override
	public RecentVistorInfo createFromParcel( Parcel source )
	{
		RecentVistorInfo info = new RecentVistorInfo();
		info.uin = source.readLong();
		info.faceUrl = source.readString();
		// visitTime is read as an int, not a long, so the written value must also be an int.
		info.visitTime =  source.readInt();
		info.nickName = source.readString();
		info.gender = source.readInt();
		
		info.mood = source.readString();
		info.age = source.readInt();
		info.horoscope = source.readString();
		info.location = source.readString();
		info.blueVip = source.readInt();
		info.redVip = source.readInt();
		
		return info;
	}

	@Override
	public RecentVistorInfo[] newArray( int size )
	{
		return new RecentVistorInfo[size];
	}
}
