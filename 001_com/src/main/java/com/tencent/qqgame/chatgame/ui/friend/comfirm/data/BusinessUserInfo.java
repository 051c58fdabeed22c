/*
 * Full user profile that extends DbEntity and is passed as a Parcelable. Its fields are
 * package-private. Only seven basic fields have public getters, and
 * BusinessFriendInfo.translateFromUserInfo reads them. writeToParcel writes every declared field,
 * but in its own order rather than declaration order, so the reader behind CREATOR must follow
 * that order.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 用户信息
 *
 */
public class BusinessUserInfo extends DbEntity implements Parcelable {
	
	public static class GENDER {
	}

	public static class RELATION {
	}
	
	/**
	 * UIN
	 */
	long uin;
	
	/**
	 * 昵称
	 */
	String nickName;
	
	/**
	 * 性别
	 */
	int gender;
	
	/**
	 * 年龄
	 */
	int age;
	
	/**
	 * 头像
	 */
	String avatarUrl;
	
	/**
	 * 游戏等级
	 */
	int gameLevel;
	
	/**
	 * VIP类型
	 */
	int gameVipType;


	/**
	 * 个性签名
	 */
	String signature;


	/**
	 * 地区
	 */
	String province;
	/**
	 * city and district make up the region together with province.
	 */
	String city;
	String district;


	/**
	 * 家乡
	 */
	String hometown;


	/**
	 * 学校
	 */
	String school;

	/**
	 * This raw list is written with writeList near the end of the parcel, after school.
	 */
	ArrayList recentGames;


	/**
	 * 近期游戏详细
	 */
	ArrayList recentPlayGames;


	/**
	 * 同步时间
	 */
	long updateTime;


	/**
	 * 公司,行业
	 */
	String company;


	/**
	 * 等级
	 */
	int level;

	/**
	 * 在线状态
	 */
	int status;


	/**
	 * 用户备注
	 */
	String remarkName;

	/**
	 * 用户组名
	 */
	String groupName;


	/**
	 * 生日
	 */
	String birthday;

	/**
	 * 手机
	 */
	String phone;


	/**
	 * 标记1~3
	 */
	int flag1;
	int flag2;
	int flag3;

	String extra;

	public long getUin() {
		return uin;
	}

	public String getNickName() {
		return nickName;
	}

	public int getGender() {
		return gender;
	}

	public int getAge() {
		return age;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public int getGameLevel() {
		return gameLevel;
	}

	public int getGameVipType() {
		return gameVipType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.uin);
		dest.writeString(this.nickName);
		dest.writeInt(this.gender);
		dest.writeInt(this.age);
		dest.writeString(this.avatarUrl);
		dest.writeInt(this.gameLevel);
		dest.writeInt(this.gameVipType);
		// After the seven basic fields, the order jumps to remarkName through extra, then
		// recentPlayGames and updateTime, and only then the profile text fields. When adding a
		// field, keep the writer and the reader in step.
		dest.writeString(this.remarkName);
		dest.writeString(this.groupName);
		dest.writeString(this.birthday);
		dest.writeString(this.phone);
		dest.writeInt(this.flag1);
		dest.writeInt(this.flag2);
		dest.writeInt(this.flag3);
		dest.writeString(this.extra);
		dest.writeList(this.recentPlayGames);
		dest.writeLong(this.updateTime);
		dest.writeString(this.signature);
		dest.writeString(this.province);
		dest.writeString(this.city);
		dest.writeString(this.district);
		dest.writeString(this.hometown);
		dest.writeString(this.school);
		dest.writeList(this.recentGames);
		dest.writeString(this.company);
		dest.writeInt(this.level);
		dest.writeInt(this.status);
	}
	public static final Creator CREATOR = new BusinessUserInfoCreator();

	/**
	 * dbCreator is a ComfirmDbCreator, typed as the DbCreator interface nested in DbEntity.
	 */
	public static final DbCreator dbCreator = new ComfirmDbCreator();
}
