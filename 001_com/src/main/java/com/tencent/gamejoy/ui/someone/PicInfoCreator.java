package com.tencent.gamejoy.ui.someone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a PicInfo back in the order writeToParcel wrote it.
 */
final class PicInfoCreator implements Parcelable.Creator
{
  @Override
  public PicInfo createFromParcel(Parcel source)
  {
    return new PicInfo(source);
  }

  @Override
  public PicInfo[] newArray(int size)
  {
    return new PicInfo[size];
  }
}
