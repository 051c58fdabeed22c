/*
 * Models a feed user as a Parcelable, built from one of two source records, from the signed-in
 * account, or from a Parcel. The Parcel constructor reads thirteen fields in exactly the order
 * writeToParcel writes them, so both must change together. equals and hashCode use uid alone.
 */
package com.tencent.gamejoy.model.feed;

import TelreZo.TUserInfo;

import BelmeTec.TFeedUserInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

public class User  implements Parcelable
{

	public static final Creator	CREATOR	= new UserCreator();

	public long			uid;
	public String			nickName;
	public String			faceUrl;
	public int			gender;
	public int			age;
	public long			birthday;
	public String			country;
	public String			province;
	public String			city;
	public String			mood;
	public int			level;

	public int			flags	= 0;

	/** 备注名 */
	public String			noteNikeName;

	/** 蓝v标志 */
	public boolean isBlueVip() {
		// Casting to byte keeps the low 8 bits, then bit 0 is tested; flags 3 or 1 give true, 2
		// gives false.
		return ((byte) flags & 1) == 1;
	}

	/** 红v标志 */
	public boolean isRedVip() {
		// Tests bit 1: flags 2 or 3 give true, 1 gives false.
		return ((byte) flags >> 1 & 1) == 1;
	}

	/** 显示名：昵称，没有时为空串 */
	public String getDisplayName() {
		return nickName == null ? "" : nickName;
	}

	public static boolean isEmpty(User user) {
		// A user counts as empty when null or when uid is 0 and the nickname is null or empty; a
		// uid alone or a name alone makes it non-empty.
		return user == null || (user.uid == 0 && TextUtils.isEmpty(user.nickName));
	}

	public static User getCurrentUser() {
		final long uid = MainLogicCtrl.sybLoginManager.getUid();
		User user = new User();
		user.uid = uid;

		final BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(uid, false, null);
		// The uid comes from the login manager; if no profile is found, a fixed placeholder
		// nickname is used and faceUrl and flags stay at defaults.
		if (userInfo != null) {
			user.nickName = userInfo.getNickName();
			user.faceUrl = userInfo.getAvatarUrl();
			user.flags = TContext.buildStatusFlags(userInfo.isBlueVip(), userInfo.isRedVip());
		} else {
			user.nickName = "我";
		}

		return user;
	}

	/** constructor */
	public User()
	{}

	/** constructor from TUserInfo */
	public User(TUserInfo source)
	{
		if (source != null) {
			uid = source.uid;
			nickName = source.nickName;
			faceUrl = source.face;
			flags = source.flag;
			gender = source.gender;
			age = source.age;
			// Multiplied by 1000L so the product is long; 86400 becomes 86400000.
			birthday = source.birthday * 1000L;
			country = source.country;
			province = source.province;
			city = source.city;
			mood = source.mood;
			level = source.level;
			noteNikeName = source.noteNickName;
		}
	}

	/** constructor from TFeedUserInfo */
	public User(TFeedUserInfo source)
	{
		if (source != null) {
			uid = source.uin;
			nickName = source.nickName;
			faceUrl = source.face;
			// userType goes into flags; the other fields keep defaults.
			flags = source.userType;
		}
	}

	/** constructor from Parcel */
	User(Parcel in)
	{
		uid = in.readLong();
		nickName = in.readString();
		faceUrl = in.readString();
		gender = in.readInt();
		age = in.readInt();
		birthday = in.readLong();
		country = in.readString();
		province = in.readString();
		city = in.readString();
		mood = in.readString();
		level = in.readInt();
		flags = in.readInt();
		noteNikeName = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeLong(uid);
		dest.writeString(nickName);
		dest.writeString(faceUrl);
		dest.writeInt(gender);
		dest.writeInt(age);
		dest.writeLong(birthday);
		dest.writeString(country);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(mood);
		dest.writeInt(level);
		dest.writeInt(flags);
		dest.writeString(noteNikeName);
	}

	@Override
	public boolean equals(Object o)
	{
		// Same object, or another User with equal uid, returns true; null or a non-User returns
		// false.
		return (this != o) && (!(o instanceof User) || this.uid != ((User) o).uid) ? false : true;
	}

	@Override
	public int hashCode() {
		return (int) (uid ^ uid >>> 32);
	}
}
