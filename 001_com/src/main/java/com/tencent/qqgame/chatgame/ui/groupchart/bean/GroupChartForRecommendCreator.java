/*
 * Parcelable creator for GroupChartForRecommend: it rebuilds each object by handing the parcel to
 * that class's parcel constructor, and allocates empty arrays of the requested length.
 */
package com.tencent.qqgame.chatgame.ui.groupchart.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupChartForRecommendCreator
  implements Parcelable.Creator<GroupChartForRecommend>
{
  @Override
  public GroupChartForRecommend createFromParcel(Parcel paramParcel)
  {
    return new GroupChartForRecommend(paramParcel);
  }

  @Override
  public GroupChartForRecommend[] newArray(int paramInt)
  {
    return new GroupChartForRecommend[paramInt];
  }
}
