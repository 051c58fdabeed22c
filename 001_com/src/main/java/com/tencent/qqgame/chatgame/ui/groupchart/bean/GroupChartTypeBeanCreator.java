/*
 * Parcelable creator for GroupChartTypeBean: it rebuilds each bean through the package-private
 * parcel constructor and allocates empty arrays of the requested size.
 */
package com.tencent.qqgame.chatgame.ui.groupchart.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupChartTypeBeanCreator
  implements Parcelable.Creator<GroupChartTypeBean>
{
  @Override
  public GroupChartTypeBean createFromParcel(Parcel paramParcel)
  {
    return new GroupChartTypeBean(paramParcel);
  }

  @Override
  public GroupChartTypeBean[] newArray(int paramInt)
  {
    return new GroupChartTypeBean[paramInt];
  }
}
