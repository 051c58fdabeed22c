/*
 * Parcelable pair of a chart type number and its title, so the pair can be passed inside a Bundle
 * or Intent.
 */
package com.tencent.qqgame.chatgame.ui.groupchart.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupChartTypeBean
  implements Parcelable
{
  public static final Parcelable.Creator<GroupChartTypeBean> CREATOR = new GroupChartTypeBeanCreator();
  public int type;
  public String title;

  public GroupChartTypeBean(int paramInt, String paramString)
  {
    this.type = paramInt;
    this.title = paramString;
  }

  GroupChartTypeBean(Parcel paramParcel)
  {
    // Reads in the same order writeToParcel writes, int then string; changing one side alone
    // corrupts the other.
    this.type = paramParcel.readInt();
    this.title = paramParcel.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(this.type);
    paramParcel.writeString(this.title);
  }
}
