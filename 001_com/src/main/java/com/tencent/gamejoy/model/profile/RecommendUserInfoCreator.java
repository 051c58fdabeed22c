/*
 * Rebuilds a RecommendUserInfo from a Parcel by reading the reason string, then a nested
 * SimpleUserInfo, then the match degree.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendUserInfoCreator implements Parcelable.Creator{

	@Override
	public RecommendUserInfo createFromParcel( Parcel source )
	{
		RecommendUserInfo info = new RecommendUserInfo();
		info.recommendReason = source.readString();
		// The nested user is loaded through SimpleUserInfo's class loader so that its class can be
		// resolved.
		info.userInfo = source.readParcelable( SimpleUserInfo.class.getClassLoader());
		info.matchDegree = source.readInt();
		
		return info;
	}

	@Override
	public RecommendUserInfo[] newArray( int size )
	{
		return new RecommendUserInfo[size];
	}
}
