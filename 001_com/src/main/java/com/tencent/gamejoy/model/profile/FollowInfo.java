package com.tencent.gamejoy.model.profile;

import TelreZo.TFollowInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关注的人
 */
public class FollowInfo implements Parcelable
{
    public long daVUin;

    public String nickName;

    public String face;

    public int userType;

    public int gender;

    public int age;

    public String constellation;

    public String city;

    public String title;

    public String alphabetIndex;

    /** 是否已关注；只在内存里，不写入Parcel */
    public boolean isFollowed;
    /** 关注渠道（来自TFollowInfo.reason）；只在内存里 */
    public String followChannel;
    /** 选择关注列表里的勾选状态与可否勾选；只在内存里 */
    public boolean mIsCheck;
    public boolean mIsEnableChcek = true;

    public FollowInfo()
    {
    }

    public FollowInfo( TFollowInfo info )
    {
        daVUin = info.daVUin;
        nickName = info.nickName;
        face = info.face;
        userType = info.userType;
        gender = info.gender;
        age = info.age;
        constellation = info.constellation;
        city = info.city;
        title = info.title;
        followChannel = info.reason;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what FollowInfoCreator reads.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeLong( daVUin );
        out.writeString( nickName );
        out.writeString( face );
        out.writeInt( userType );
        out.writeInt( gender );
        out.writeInt( age );
        out.writeString( constellation );
        out.writeString( city );
        out.writeString( title );
        out.writeString( alphabetIndex );
    }

    public long getDaVUin()
    {
        return daVUin;
    }

    public String getNickName()
    {
        return nickName;
    }

    public String getFollowChannel()
    {
        return followChannel;
    }

    public String getFace()
    {
        return face;
    }

    public int getUserType()
    {
        return userType;
    }

    public int getGender()
    {
        return gender;
    }

    public int getAge()
    {
        return age;
    }

    public String getCity()
    {
        return city;
    }

    /** 推荐理由：服务器给的称号 */
    public String getReason()
    {
        return title;
    }

    public static final Parcelable.Creator CREATOR = new FollowInfoCreator();
}
