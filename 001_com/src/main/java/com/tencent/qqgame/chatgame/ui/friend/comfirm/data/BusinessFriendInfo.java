/*
 * Friend record that is persisted through the db annotations and passed between components as a
 * Parcelable. It can be filled in three ways: from a BusinessUserInfo, from an
 * AddFriendRequestRecord, or from a TFriendInfoV2 protocol object. Each way copies a different
 * subset of fields. writeToParcel fixes the parcel layout, so the reader behind CREATOR must read
 * the fields in that same order.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import IxneTia.TFriendInfoV2;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;
import java.util.Map;

/**
 * 好友信息
 *
 */
@Table(version = 3)
public class BusinessFriendInfo implements Parcelable {

    public static final int ONLINE_STATE_OFFLINE = 0;
    public static final int ONLINE_STATE_ONLINE = 1;

    public static final int VIP_TYPE_NORMAL = 1;
    public static final int VIP_TYPE_LUXURY = 2;
    public static final int VIP_TYPE_SUPER = 4;

    @Id(strategy = 1)
    @Encrypt
    public long uin;

    /**
     * This field is stored under the column name "nn" rather than under the field name.
     */
    @Column(name = "nn")
    @Encrypt
    public String nickName;

    @Column
    public int gender;

    @Column
    public int age;

    @Column
    public String avatarUrl;

    @Column
    public int gameLevel;

    @Column
    public int gameVipType;

    @Column
    public boolean online;

    /**
     * This is a raw list. The protocol constructor fills it with RecentPlayGameInfo items, and
     * translateFromUserInfo resets it to null.
     */
    @Column
    public ArrayList recentPlayGameInfos;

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
        // The boolean is written as an int, 1 for true and 0 for false, so the reader must convert
        // it back the same way.
        dest.writeInt((this.online)?1:0);
        dest.writeList(this.recentPlayGameInfos);
    }

    public static final Creator CREATOR = new BusinessFriendInfoCreator();

    public BusinessFriendInfo() {
    }

    /**
     * 将游戏用户信息转换为好友信息
     */
    public boolean translateFromUserInfo(BusinessUserInfo userInfo) {
        // For null input, it returns false and changes nothing. Otherwise it copies seven fields
        // and returns true.
        if (userInfo == null) {
            return false;
        }
        this.uin = userInfo.getUin();
        this.nickName = userInfo.getNickName();
        this.gender = userInfo.getGender();
        this.age = userInfo.getAge();
        this.avatarUrl = userInfo.getAvatarUrl();
        this.gameLevel = userInfo.getGameLevel();
        this.gameVipType = userInfo.getGameVipType();
        // online is forced to true whatever the user's state, and the recent game list is dropped.
        this.online = true;

        recentPlayGameInfos = null;
        return true;
    }

    /**
     * 将请求数据转换为好友信息
     */
    public boolean translateFromRequestRecord(AddFriendRequestRecord
                                                      requestRecord) {
        if (requestRecord == null) {
            return false;
        }
        // Only uin, nickName, gender and avatarUrl are copied. Age, level, VIP type, online and
        // the game list keep their earlier values.
        uin = requestRecord.uin;
        nickName = requestRecord.nickName;
        gender = requestRecord.gender;
        avatarUrl = requestRecord.avatarUrl;
        return true;
    }

    /**
     * 使用协议对象构建
     */
    public BusinessFriendInfo(TFriendInfoV2 friendInfo) {
        if (friendInfo != null) {
            uin = friendInfo.uin;
            nickName = friendInfo.qqNickName;
            gender = friendInfo.gender;
            age = friendInfo.age;
            avatarUrl = friendInfo.face;
            gameLevel = friendInfo.level;
            gameVipType = friendInfo.gameVipType;
            // online becomes true only when fieldValues is not null; otherwise it stays false.
            setValues(friendInfo.fieldValues);
            if (friendInfo.recentGames != null) {
                ArrayList<RecentPlayGameInfo> infos = new
                        ArrayList<RecentPlayGameInfo>();
                // Each string becomes one RecentPlayGameInfo through parse, so the list keeps the
                // protocol's order and length.
                for (String str: (ArrayList<String>) friendInfo.recentGames) {
                    RecentPlayGameInfo info = new RecentPlayGameInfo();
                    info.parse(str);
                    infos.add(info);
                }
                recentPlayGameInfos = infos;
            }
        }
    }

    //设值
    private void setValues(Map map) {
        // A null map leaves online untouched. Any non-null map, even an empty one, sets online to
        // true, and the map's entries are never read.
        if (map == null) {
            return;
        }

        // 先设置默认值
        online = true;
    }


}
