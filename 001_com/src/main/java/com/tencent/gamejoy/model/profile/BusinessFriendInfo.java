/*
 * Holds one friend's profile both as a database row and as a Parcelable. The constructor fills it
 * from a server TFriendInfoV2, translateFromUserInfo fills it from a BusinessUserInfo, and
 * translateFromRequestRecord fills part of it from an AddFriendRequestRecord. writeToParcel and
 * the private Creator must handle the same fields in the same order, so a field added to one has
 * to be added to the other at the same position.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TFriendInfoV2;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;
import java.util.Map;

/**
 * @description 好友信息的业务结构，包含好友信息
 */
@Table(version = 4)
public class BusinessFriendInfo implements Parcelable {
    /**
     * 用户QQ号，主键
     */
    @Id(strategy = 1)
    @Encrypt
    public long uin;

    /**
     * QQ昵称
     */
    @Column(name = "nn")
    @Encrypt
    public String nickName;
    
    /**
     * 生态圈账号
     */
    @Column
    public String sybAccount;
    
    /**
     * 默认生态圈账号
     */
    @Column
    public String defaultSybAccount;
    
    /**
     * 性别
     */
    @Column
    public int gender;
    
    /**
     * 年龄
     */
    @Column
    public int age;
    
    /**
     * 头像URL
     */
    @Column
    public String avatarUrl;
    
    /**
     * 用户游戏等级
     */
    @Column 
    public int gameLevel;
    
    /**
     * 是否是蓝钻
     */
    @Column
    public boolean isBlueVip;
    
    /**
     * 是否是红钻
     */
    @Column
    public boolean isRedVip;
    
    /**
     * 游戏VIP类型
     */
    @Column
    public int gameVipType;
    
    /**
     * 在线状态
     */
    @Column
    public boolean online;

    /**
     * 近期游戏记录
     */
    @Column
    public ArrayList recentPlayGameInfos;
    
    /**
     * VIP用户
     */
    public static final int VIP_TYPE_NORMAL = 1;
    public static final int VIP_TYPE_LUXURY = 2;
    public static final int VIP_TYPE_SUPER = 4;

    // 离线
    public static final int ONLINE_STATE_OFFLINE = 0;
    // 在线
    public static final int ONLINE_STATE_ONLINE = 1;
    
    // creator
    public static final Parcelable.Creator<BusinessFriendInfo> CREATOR = new Creator();

    /**
     * Rebuilds an instance by reading fields in the order writeToParcel writes them. isBlueVip and
     * isRedVip are not in the stream, so both are false on a rebuilt copy.
     */
    private static class Creator implements Parcelable.Creator<BusinessFriendInfo> {

        @Override
        public BusinessFriendInfo createFromParcel(Parcel in) {
            BusinessFriendInfo info = new BusinessFriendInfo();
            info.uin = in.readLong();
            info.nickName = in.readString();
            info.sybAccount = in.readString();
            info.defaultSybAccount = in.readString();
            info.gender = in.readInt();
            info.age = in.readInt();
            info.avatarUrl = in.readString();
            info.gameLevel = in.readInt();
            info.gameVipType = in.readInt();
            info.online = in.readInt() == 1 ? true : false;
            // The RecentPlayGameInfo class loader lets the list elements be recreated as that
            // type, and a null list written by writeList comes back as null.
            info.recentPlayGameInfos = in.readArrayList(RecentPlayGameInfo.class.getClassLoader() );
            return info;
        }

        @Override
        public BusinessFriendInfo[] newArray(int size) {
            return new BusinessFriendInfo[size];
        }

    }

    public boolean isVip() {
        return false;
    }
    
    public BusinessFriendInfo() {

    }

    /**
     * 用于从签名界面传来的friendInfo
     * @param bUserInfo
     * @return 构造成功与否
     */
    public boolean translateFromUserInfo( BusinessUserInfo bUserInfo ){
        // A null source leaves every field unchanged and reports failure.
        if (bUserInfo == null)
            return false;
        
        uin = bUserInfo.getUin();
        nickName = bUserInfo.getNickName();
        sybAccount = bUserInfo.getAccount();
        defaultSybAccount = bUserInfo.getDefaultSybAccount();
        gender = bUserInfo.getGender();
        age = bUserInfo.getAge();
        avatarUrl = bUserInfo.getAvatarUrl();
        gameLevel = bUserInfo.getGameLevel();
        gameVipType = bUserInfo.getGameVipType();
        // Any user passed in is treated as online, and the recent-games list is dropped instead of
        // being kept from an earlier fill. isBlueVip and isRedVip keep their prior values.
        online = true;
        recentPlayGameInfos = null;
        return true;
    }
    
    /**
     * Copies only uin, nick name, gender and avatar. The accounts, age, level, VIP and online
     * fields keep what they held, so on a fresh instance they stay at their defaults. A null
     * record returns false and changes nothing.
     */
    public boolean translateFromRequestRecord( AddFriendRequestRecord record ){
        if( record == null ){
            return false;
        }
        uin = record.uin;
        nickName = record.nickName;
        gender = record.gender;
        avatarUrl = record.avatarUrl;
        return true;
    }

    /**
     * A null record gives an all-default instance, and a null accoutInfo leaves both account
     * strings null.
     */
    public BusinessFriendInfo(TFriendInfoV2 tInfo) {

        if (tInfo != null) {
            uin = tInfo.uin;
            nickName = tInfo.qqNickName;
            if (tInfo.accoutInfo != null) {
                sybAccount = tInfo.accoutInfo.sybAccount;
                defaultSybAccount = tInfo.accoutInfo.defaultSybAccount;
            }
            gender = tInfo.gender;
            age = tInfo.age;
            avatarUrl = tInfo.face;
            gameLevel = tInfo.level;
            gameVipType = tInfo.gameVipType;
            // online and the two VIP flags are set only when fieldValues is present.
            setValues(tInfo.fieldValues);
            if( tInfo.recentGames != null )
            {
            	// Each recent game name becomes its own RecentPlayGameInfo, in the same order.
            	// When recentGames is null the list stays null rather than empty.
            	ArrayList gameInfos = new ArrayList();
            	for( String gameName : tInfo.recentGames )
            	{
            	    RecentPlayGameInfo gameInfo = new RecentPlayGameInfo();
            		gameInfo.setGameName( gameName );
            		gameInfos.add( gameInfo );
            	}
            	this.recentPlayGameInfos = gameInfos;
            }
        }
    }

    /**
     * A non-null map marks the friend online whatever it holds, then parses the String values at
     * keys 302 and 303 with BusinessUserInfo.safeParseBoolean. A value of any other type at those
     * keys fails the cast.
     */
    private void setValues(Map values) {
        if (values != null) {
            this.online = true;
            this.isBlueVip = BusinessUserInfo.safeParseBoolean((String) values
                    .get(302));
            this.isRedVip = BusinessUserInfo.safeParseBoolean((String) values
                    .get(303));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uin);
        dest.writeString(nickName);
        dest.writeString(sybAccount);
        dest.writeString(defaultSybAccount);
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeString(avatarUrl);
        dest.writeInt(gameLevel);
        dest.writeInt(gameVipType);
        dest.writeInt(online == true ? 1 : 0);
        dest.writeList( recentPlayGameInfos );
    }
}
