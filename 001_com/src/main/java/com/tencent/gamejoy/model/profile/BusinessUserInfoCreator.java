/*
 * Rebuilds a BusinessUserInfo from a Parcel with one fixed run of int, long, string, list, nested
 * parcelable and byte-array reads. A Parcel carries no field names, so each read must match the
 * type and position of the value written there. Reordering or dropping one read shifts every later
 * field.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TAccountInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.utils.ParcelUtil;

final class BusinessUserInfoCreator implements Parcelable.Creator{
	/**
	 * Starts from an empty BusinessUserInfo and fills it field by field, so any field not read
	 * here keeps its default value.
	 */
	@Override
	public BusinessUserInfo createFromParcel( Parcel source )
	{
		BusinessUserInfo userInfo = new BusinessUserInfo();
		userInfo.uin = source.readLong();
		userInfo.nickName = source.readString();
		userInfo.sybAccount = source.readString();
		userInfo.defaultSybAccount = source.readString();
		userInfo.gender = source.readInt();
		userInfo.age = source.readInt();
		userInfo.avatarUrl = source.readString();
		
		userInfo.gameLevel = source.readInt();
		userInfo.gameVipType = source.readInt();
		userInfo.totalLoginDays =  source.readString();
		userInfo.continuousLoginDays = source.readString();
		userInfo.totalOnlineTime = source.readString();
		userInfo.totalPlayedGames = source.readString();
		userInfo.currentLevelGainedScore = source.readInt();
		userInfo.currentLvelTotalScore = source.readInt();
		userInfo.totalScore = source.readInt();
		userInfo.rankInFriends = source.readString();
		//返回arraylist
		userInfo.recentPlayGameInfos = source.readArrayList(getClass().getClassLoader());
		
		userInfo.lastUpdateTime = source.readLong();
		userInfo.provence = source.readString();
		userInfo.city = source.readString();
		userInfo.mBgUrl = source.readString();
		userInfo.mGroupName = source.readString();
		userInfo.mFeeling = source.readString();
		userInfo.mConstellation = source.readString();
		userInfo.mbirthday = source.readString();
		// Lists are read with this creator's class loader, which must be able to load the element
		// classes stored in the parcel.
		userInfo.recentVistorInfos = source.readArrayList(getClass().getClassLoader());
		userInfo.BigFaceUrl = source.readString();
		userInfo.mRelationWithCurUin = source.readInt();
		userInfo.needConfirm = source.readInt();
		// A written 0 becomes true and any other value becomes false.
		userInfo.needNewVersionInform = source.readInt() == 0 ? true : false;
		
		userInfo.outlineCounts =  source.readArrayList(getClass().getClassLoader());
		userInfo.feedLimitFlag = source.readInt();
		userInfo.mBlueVipValue = source.readInt();
		userInfo.mRedVipValue = source.readInt();
		userInfo.mVipWithCurUin = source.readInt();
		userInfo.mFollowRelationType = source.readInt(); 
		userInfo.feedLatestInfo = source.readParcelable(getClass().getClassLoader());
		
		// The account info arrives as a length-prefixed byte array that ParcelUtil turns back into
		// a TAccountInfo. If that fails, the error is only printed, accoutInfo stays unset and
		// reading goes on with the fan count.
		try {
			byte buffer[] = source.createByteArray();
			userInfo.accoutInfo = (TAccountInfo) ParcelUtil.unmarshall(buffer, getClass().getClassLoader());
		} catch (Exception e) {
			e.printStackTrace();
		}

		userInfo.mFansNum = source.readInt();
		userInfo.mVipReason = source.readString();
		
		return userInfo;
	}

	@Override
	public BusinessUserInfo[] newArray( int size )
	{
		return new BusinessUserInfo[size];
	}
}
