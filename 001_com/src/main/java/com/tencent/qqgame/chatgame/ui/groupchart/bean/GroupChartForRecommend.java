package com.tencent.qqgame.chatgame.ui.groupchart.bean;

import BelbeRa.TGroupBriefInfo;
import BelbeRa.TGroupInfo4Chart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One group's place on a chart, as shown among the recommended groups: rank, score and the
 * group's brief info.
 */
public class GroupChartForRecommend
  implements Parcelable
{
  public static final Parcelable.Creator<GroupChartForRecommend> CREATOR = new GroupChartForRecommendCreator();
  public long groupId;
  public int order;
  public int level;
  public String gameName;
  public String groupName;
  public String ownerName = "";
  public String score;
  public int scoreType;
  public String averageScore = "";
  public String face = "";

  public GroupChartForRecommend(TGroupInfo4Chart paramTGroupInfo4Chart)
  {
    this.order = paramTGroupInfo4Chart.order;
    this.score = paramTGroupInfo4Chart.score;
    this.scoreType = paramTGroupInfo4Chart.scoreType;
    this.averageScore = paramTGroupInfo4Chart.averageScore;
    TGroupBriefInfo localTGroupBriefInfo = paramTGroupInfo4Chart.groupBriefInfo;
    if (localTGroupBriefInfo != null)
    {
      this.groupId = localTGroupBriefInfo.id;
      this.level = localTGroupBriefInfo.level;
      this.groupName = localTGroupBriefInfo.name;
      this.face = localTGroupBriefInfo.face;
      if (localTGroupBriefInfo.relatedGame != null)
        this.gameName = localTGroupBriefInfo.relatedGame.gameName;
      if (localTGroupBriefInfo.owner != null)
        this.ownerName = localTGroupBriefInfo.owner.nickName;
    }
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  GroupChartForRecommend(Parcel paramParcel)
  {
    this.groupId = paramParcel.readLong();
    this.order = paramParcel.readInt();
    this.level = paramParcel.readInt();
    this.gameName = paramParcel.readString();
    this.groupName = paramParcel.readString();
    this.ownerName = paramParcel.readString();
    this.score = paramParcel.readString();
    this.scoreType = paramParcel.readInt();
    this.averageScore = paramParcel.readString();
    this.face = paramParcel.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeLong(this.groupId);
    paramParcel.writeInt(this.order);
    paramParcel.writeInt(this.level);
    paramParcel.writeString(this.gameName);
    paramParcel.writeString(this.groupName);
    paramParcel.writeString(this.ownerName);
    paramParcel.writeString(this.score);
    paramParcel.writeInt(this.scoreType);
    paramParcel.writeString(this.averageScore);
    paramParcel.writeString(this.face);
  }
}
