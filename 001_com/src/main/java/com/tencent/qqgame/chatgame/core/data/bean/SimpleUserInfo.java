/*
 * Holds a user's profile summary (uin, nickname, avatar url, sex, age, place, sign, levels,
 * constellation) as a SimpleUserTable row keyed by uin, and carries it through Parcels and Java
 * serialization. Each constructor copies from one server user type or from FriendInfo and fills
 * only the fields that source has, so the rest stay 0 or null. The group-user and TUserInfo
 * constructors derive place by falling back from city to province to country.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import IxneTia.TChatterInfo;
import IxneTia.TFriendInfoV2;
import TelreZo.TUserInfo;

import DalbeRio.TDialogUserInfo;
import DalbeRio.TOnlineUserInfo;

import BelbeRa.TGroupUserInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.qqgame.chatgame.constant.UtilTool;

import java.io.Serializable;

@Table(name = "SimpleUserTable", version = 2)
public class SimpleUserInfo implements Parcelable,Serializable
{

	/**
	 * Name of the uin primary-key column, public so queries can refer to it.
	 */
	public static final String COLUMNS_UIN = "uin";

	@Column
	public int newMemberFlag;
	
	@Column
	public int constellation;
	
	public static class RELATION
	{
	}
	/**
	 * Filled from friendFlag only by the TOnlineUserInfo and TGroupUserInfo constructors; the
	 * others leave it 0.
	 */
	@Column
	public int relation;// 当登录用户查看其他用户时候，是否朋友关系

	@Id(name = COLUMNS_UIN, strategy = 1)
	public long uin;// 用户UIN
	@Column
	public long enterDate;// 加入时间

	@Column
	public String iconUrl;// 头像url
	@Column
	public String nickName;// 昵称

	public static class GENDER
	{
	}
	@Column
	public int sex;// 性别
	@Column
	public int age;// 年龄
	@Column
	public String place;// 现居住地
	@Column
	public String sign;// 个性签名
	@Column
	public int gameLevel;//游戏等级
	public long getUin()
	{
		return uin;
	}

	public void setUin(long uin)
	{
		this.uin = uin;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public int getSex()
	{
		return sex;
	}

	public void setSex(int sex)
	{
		this.sex = sex;
	}

	public int getAge()
	{
		return age;
	}

	public void setAge(int age)
	{
		this.age = age;
	}

	public String getPlace()
	{
		return place;
	}

	public void setPlace(String place)
	{
		this.place = place;
	}

	public String getSign()
	{
		return sign;
	}

	public void setSign(String sign)
	{
		this.sign = sign;
	}

	public int getGameLevel()
	{
		return gameLevel;
	}

	public void setGameLevel(int gameLevel)
	{
		this.gameLevel = gameLevel;
	}

	public int getGameVipType()
	{
		return gameVipType;
	}

	public void setGameVipType(int gameVipType)
	{
		this.gameVipType = gameVipType;
	}

	@Column
	public int gameVipType;// 用户级别
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes twelve values in this fixed order, ending with constellation, newMemberFlag and
	 * enterDate; relation is not written, so it does not survive a Parcel round trip, and any
	 * reader must follow this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(uin);
		dest.writeString(iconUrl);
		dest.writeString(nickName);
		dest.writeInt(sex);
		dest.writeInt(age);
		dest.writeString(place);
		dest.writeString(sign);
		dest.writeInt(gameLevel);
		dest.writeInt(gameVipType);
		dest.writeInt(constellation);
		dest.writeInt(newMemberFlag);
		dest.writeLong(enterDate);

	}

	/**
	 * Parcel uses this SimpleUserInfoCreator instance to rebuild instances.
	 */
	public static final Parcelable.Creator<SimpleUserInfo> CREATOR = new SimpleUserInfoCreator();

	/**
	 * Only uin, nickName and iconUrl come from a dialog user, with face going to iconUrl.
	 */
	public SimpleUserInfo(TDialogUserInfo info)
	{
		this.uin = info.uid;
		this.nickName = info.nickName;
		this.iconUrl = info.face;
	}
	
	/**
	 * FriendInfo's star becomes constellation; its place and sign are not copied.
	 */
	public SimpleUserInfo(FriendInfo info )
	{
		this.uin = info.uin;
		this.iconUrl = info.iconUrl;
		this.nickName = info.nickName;
		this.sex = info.sex;
		this.age = info.age;
		this.gameLevel = info.gameLevel;
		this.gameVipType = info.gameVipType;
		this.constellation = info.star;
	}
	
	/**
	 * qqNickName becomes nickName, gender becomes sex and level becomes gameLevel.
	 */
	public SimpleUserInfo(TChatterInfo info)
	{
		this.uin = info.uin;
		this.nickName = info.qqNickName;
		this.sex = info.gender;
		this.age = info.age;
		this.iconUrl = info.face;
		this.gameLevel = info.level;
		this.gameVipType = info.gameVipType;
	}

	public SimpleUserInfo()
	{
	}

	public SimpleUserInfo(TFriendInfoV2 user)
	{
		this.uin = user.uin;
		this.iconUrl = user.face;
		this.nickName = user.qqNickName;
		this.sex = user.gender;
		this.age = user.age;

		this.gameLevel = user.level;
		this.gameVipType = user.gameVipType;
	}
	
	/**
	 * mood becomes sign and city is used as place directly, with no fallback; gameLevel and
	 * gameVipType stay 0.
	 */
	public SimpleUserInfo(TOnlineUserInfo user)
	{
		this.uin = user.uid;
		this.iconUrl = user.face;
		this.nickName = user.nickName;
		this.sex = user.gender;
		this.age = user.age;
		this.sign = user.mood;
		this.place = user.city;
		this.relation = user.friendFlag;
		this.constellation = user.constellation;
	}

	public SimpleUserInfo(TGroupUserInfo user)
	{
		this.uin = user.uid;
		this.iconUrl = user.face;
		this.nickName = user.nickName;
		this.sex = user.gender;
		this.age = user.age;
		this.sign = user.mood;
		// A non-empty city wins, else a non-empty province, else country even if empty; e.g. city
		// "" and province null give country, because TextUtils.isEmpty treats null and "" alike.
		if(TextUtils.isEmpty(user.city))
		{
			if(TextUtils.isEmpty(user.province))
			{
				this.place = user.country;
			}
			else
			{
				this.place = user.province;
			}
		}
		else
		{
			this.place = user.city;
		}
		this.relation = user.friendFlag;
		this.constellation = user.constellation;
		this.newMemberFlag = user.newMemberFlag;
	}

	/**
	 * Same place fallback as the group constructor; apart from the basic fields, only level is
	 * copied, into gameLevel.
	 */
	public SimpleUserInfo(TUserInfo user)
	{
		this.uin = user.uid;
		this.iconUrl = user.face;
		this.nickName = user.nickName;
		this.sex = user.gender;
		this.age = user.age;
		this.sign = user.mood;
		if(TextUtils.isEmpty(user.city))
		{
			if(TextUtils.isEmpty(user.province))
			{
				this.place = user.country;
			}
			else
			{
				this.place = user.province;
			}
		}
		else
		{
			this.place = user.city;
		}
		this.gameLevel = user.level;


	}

	public String getConstellationString() {
		// Passes the stored constellation int to UtilTool.getZodiacName.
		return UtilTool.getZodiacName(constellation);
	}
}
