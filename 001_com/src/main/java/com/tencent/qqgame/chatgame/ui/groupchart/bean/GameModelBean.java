package com.tencent.qqgame.chatgame.ui.groupchart.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One game mode (sub chart) of a chart: its id and its name, shown as a tab title.
 */
public class GameModelBean
  implements Parcelable
{
  public static final Parcelable.Creator<GameModelBean> CREATOR = new Parcelable.Creator<GameModelBean>()
  {
    @Override
    public GameModelBean createFromParcel(Parcel paramParcel)
    {
      return new GameModelBean(paramParcel);
    }

    @Override
    public GameModelBean[] newArray(int paramInt)
    {
      return new GameModelBean[paramInt];
    }
  };
  public int modeId;
  public String modeName;

  public GameModelBean(int paramInt, String paramString)
  {
    this.modeId = paramInt;
    this.modeName = paramString;
  }

  GameModelBean(Parcel paramParcel)
  {
    this.modeId = paramParcel.readInt();
    this.modeName = paramParcel.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(this.modeId);
    paramParcel.writeString(this.modeName);
  }
}
