/*
 * Holds one picture's URL, description, like count, liked-by-me flag, owner uid and image id. It
 * is filled either from a TUserImgItem or from a Parcel, and writeToParcel writes the same six
 * fields back out.
 */
package com.tencent.gamejoy.ui.someone;

import TelreZo.TUserImgItem;

import android.os.Parcel;
import android.os.Parcelable;

public class PicInfo
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new PicInfoCreator();
  public String description;
  public String imageId;
  public String imageUrl;
  public boolean likedByMe;
  public int likeNum;
  public long userUid;

  public PicInfo()
  {
  }

  /**
   * Image fields come from imgItem and the uid from user, so both must be non-null or this
   * constructor throws NullPointerException.
   */
  public PicInfo(TUserImgItem paramTUserImgItem)
  {
    this.imageUrl = paramTUserImgItem.imgItem.url;
    this.likeNum = paramTUserImgItem.imgItem.likeNum;
    this.description = paramTUserImgItem.imgItem.desc;
    this.userUid = paramTUserImgItem.user.uid;
    this.imageId = paramTUserImgItem.imgItem.imgId;
    this.likedByMe = paramTUserImgItem.imgItem.isLikedByMe;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.imageUrl);
    paramParcel.writeString(this.description);
    paramParcel.writeInt(this.likeNum);
    // A boolean is written as one byte, 1 or 0; the reader below treats any non-zero byte as true.
    paramParcel.writeByte(this.likedByMe ? (byte)1 : (byte)0);
    paramParcel.writeLong(this.userUid);
    paramParcel.writeString(this.imageId);
  }

  /**
   * Reads in exactly the order writeToParcel writes, because Parcel reads are positional;
   * reordering either side shifts every later field.
   */
  PicInfo(Parcel paramParcel)
  {
    this.imageUrl = paramParcel.readString();
    this.description = paramParcel.readString();
    this.likeNum = paramParcel.readInt();
    this.likedByMe = paramParcel.readByte() != 0;
    this.userUid = paramParcel.readLong();
    this.imageId = paramParcel.readString();
  }
}
