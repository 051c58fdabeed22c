/*
 * Friend profile stored in FriendInfoTable keyed by uin, which can also travel through a Parcel.
 * One constructor maps the richer TFriendInfoV2, reading star sign, place and signature from its
 * numbered fieldValues and copying its recent games. The other maps TOnlineUserInfo with level and
 * VIP type set to zero. equals and hashCode both depend only on uin.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import IxneTia.TFriendInfoV2;

import DalbeRio.TOnlineUserInfo;

import RalvoMex.TRecentPlayGameInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.qqgame.chatgame.constant.UtilTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 好友的信息
 */
@Table(name = "FriendInfoTable", version = 3)
public class FriendInfo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new FriendInfoCreator();
	/**
	 * 好友QQ号==好友ID
	 */
	@Id(strategy = 1)
	public long uin;

	/**
	 * 好友头像地址
	 */
	@Column
	public String iconUrl;

	/**
	 * 好友昵称
	 */
	@Column
	public String nickName;

	/**
	 * 性别
	 */
	@Column
	public int sex;

	/**
	 * 年龄
	 */
	@Column
	public int age;

	/**
	 * 星座
	 */
	@Column
	public int star;

	/**
	 * 地区
	 */
	@Column
	public String place;

	/**
	 * 个性签名
	 */
	@Column
	public String sign;

	/**
	 * 好友玩的游戏列表
	 */
    @Column
    List recentGames = new ArrayList<GameInfo>();

    @Column
    public int gameLevel;

	@Column
	public int gameVipType;

	public FriendInfo() {

	}

	/**
	 * recentGames is cleared and refilled from recentGameInfos; a null recentGameInfos would throw
	 * at the for-each loop.
	 */
	public FriendInfo(TFriendInfoV2 friendInfo) {
		uin = friendInfo.uin;
		iconUrl = friendInfo.face;
		nickName = friendInfo.qqNickName;
		sex = friendInfo.gender;
		age = friendInfo.age;

		// A missing or non-numeric entry makes safeParseInt return -1, so star is -1 in that case.
		String starStr = friendInfo.fieldValues.get(213);// 好友星座号
		int starValue = safeParseInt(starStr);
		this.star = starValue;

		this.place = friendInfo.fieldValues.get(6);// 区域
		this.sign = friendInfo.fieldValues.get(211);// 好友签名

        gameLevel = friendInfo.level;
		gameVipType = friendInfo.gameVipType;

        getRecentGames().clear();
		ArrayList<TRecentPlayGameInfo> gameInfos = friendInfo.recentGameInfos;
		for (TRecentPlayGameInfo recentPlayGameInfo : gameInfos) {
			getRecentGames().add(new GameInfo(recentPlayGameInfo));
		}
	}

	/**
	 * This source has no recent-game list, so recentGames stays an empty list.
	 */
	public FriendInfo(TOnlineUserInfo onlineUserInfo) {
		uin = onlineUserInfo.uid;
		nickName = onlineUserInfo.nickName;
		sex = onlineUserInfo.gender;

		age = onlineUserInfo.age;

		star = onlineUserInfo.constellation;

		place = onlineUserInfo.city;

		sign = onlineUserInfo.mood;

		iconUrl = onlineUserInfo.face;

        gameLevel = 0;
		gameVipType = 0;
	}

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List getRecentGames() {
        return recentGames;
    }

    public void setRecentGames(List recentGames) {
        this.recentGames = recentGames;
    }

    public int getGameLevel() {
        return gameLevel;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public int getGameVipType() {
        return gameVipType;
    }

    public void setGameVipType(int gameVipType) {
        this.gameVipType = gameVipType;
    }

    @Override
    public boolean equals(Object object) {
        // The instanceof test already rejects null, and two friends are equal when their uin
        // matches, whatever the other fields hold.
        if (object instanceof FriendInfo && object != null) {
            FriendInfo friendInfo = (FriendInfo) object;
            if (this.uin == friendInfo.uin) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal string of uin, so equal uins always give equal hashes, consistent
        // with equals.
        String uinStr = String.valueOf(uin);
        return uinStr.hashCode();
    }

	public static class GENDER {
	}

	public static class RELATION {
	}

	/**
	 * Sets only the listed profile fields; gameLevel, gameVipType and recentGames keep their
	 * defaults.
	 */
	public static FriendInfo makeTestFriendInfo(long uin, String iconUrl,
			String nickName, int sex, int age, int star, String place,
			String sign) {
		FriendInfo friendInfo = new FriendInfo();
		friendInfo.uin = uin;
		friendInfo.iconUrl = iconUrl;
		friendInfo.nickName = nickName;
		friendInfo.sex = sex;
		friendInfo.age = age;
		friendInfo.star = star;
		friendInfo.place = place;
		friendInfo.sign = sign;
		return friendInfo;
	}

	/**
	 * 获得星座的str
	 */
	public String getConstellation() {
		return UtilTool.getZodiacName(star);
	}

	/**
	 * Returns -1 for null, empty, non-numeric or out-of-range input, since every parse exception
	 * is swallowed; "5" gives 5 and "abc" gives -1.
	 */
	public static int safeParseInt(String content)
	{
		int ret = -1;
		try
		{
			ret = Integer.parseInt(content);
		}
		catch(Exception e)
		{
		}
		return ret;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The reader in FriendInfoCreator must use the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// recentGames is written as a typed list, so each element must be a Parcelable such as
		// GameInfo.
		dest.writeLong(uin);
		dest.writeString(iconUrl);
		dest.writeString(nickName);
		dest.writeInt(sex);
		dest.writeInt(age);
		dest.writeInt(star);
		dest.writeString(place);
		dest.writeString(sign);
		dest.writeTypedList(recentGames);
		dest.writeInt(gameLevel);
		dest.writeInt(gameVipType);
	}

}
