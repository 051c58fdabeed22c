/*
 * Holds one picture entry together with its uploader's profile, plus a distance string. Its fields
 * are marked as database columns, and uid is the id column. The TLbsUserImgItem constructor copies
 * picture fields and user fields separately, guarding each nested part against null. writeToParcel
 * and UserImgItemInfoCreator must keep the same field order so an instance survives a parcel round
 * trip.
 */
package com.tencent.gamejoy.model.picture;

import TelreZo.TImgItem;
import TelreZo.TLbsUserImgItem;
import TelreZo.TUserInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;

public class UserImgItemInfo implements Parcelable {

    /**
     * uid is the id column, and both uid and imageUrl carry the Encrypt marker for the database
     * layer.
     */
    @Encrypt
    @Id(strategy = 1)
    public long uid;
    @Column
    @Encrypt
    public String imageUrl;
    @Column
    public String description;
    @Column
    public int viewCount;
    @Column
    public int likeCount;
    @Column
    public int time;
    @Column
    public String imageId;
    @Column
    public boolean likedByMe;
    @Column
    public String face;
    @Column
    public String nickName;
    @Column
    public int gender;
    @Column
    public int age;
    @Column
    public long birthday;
    @Column
    public String country;
    @Column
    public String province;
    @Column
    public String city;
    @Column
    public String mood;
    @Column
    public int flag;
    @Column
    public int level;
    
    
    @Column
    public String distance;

    public UserImgItemInfo() {
        super();
    }

    /**
     * Any missing part keeps Java defaults (0, false or null). If userImgItem is null, only
     * distance is copied. If just imgItem or just user is null, only the other group is filled.
     */
    public UserImgItemInfo(TLbsUserImgItem item) {
        super();
        if (item != null) {
            if (item.userImgItem != null) {
                TImgItem imgItem = item.userImgItem.imgItem;
                TUserInfo user = item.userImgItem.user;
                if (imgItem != null) {
                    this.uid = imgItem.uid;
                    this.imageUrl = imgItem.url;
                    this.description = imgItem.desc;
                    this.viewCount = imgItem.viewCnt;
                    this.likeCount = imgItem.likeNum;
                    this.time = imgItem.time;
                    this.imageId = imgItem.imgId;
                    this.likedByMe = imgItem.isLikedByMe;
                }
                if (user != null) {
                    this.face = user.face;
                    this.nickName = user.nickName;
                    this.gender = user.gender;
                    this.age = user.age;
                    this.birthday = user.birthday;
                    this.country = user.country;
                    this.province = user.province;
                    this.city = user.city;
                    this.mood = user.mood;
                    this.flag = user.flag;
                    this.level = user.level;
                }
                
                
            }
            // Copied whenever item itself is non-null, even if userImgItem was null.
            this.distance = item.distance;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order of writes must match the reads in UserImgItemInfoCreator.createFromParcel
        // field for field. Inserting a new field here without the same read there shifts every
        // later value.
        dest.writeLong(this.uid);
        dest.writeString(this.imageUrl);
        dest.writeString(this.description);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.time);
        dest.writeString(this.imageId);
        // Booleans go out as 1 or 0, and the reader maps any nonzero value to true.
        dest.writeInt(this.likedByMe ? 1 : 0);
        dest.writeString(face);
        dest.writeString(nickName);
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeLong(birthday);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(mood);
        dest.writeInt(flag);
        dest.writeInt(level);
        dest.writeString(distance);
    }

    /**
     * Android finds this static field by name when unparceling UserImgItemInfo.
     */
    public static final Parcelable.Creator CREATOR = new UserImgItemInfoCreator();

}
