/*
 * Database record in table GetGroupBriefChartResponse that caches one group chart brief info
 * response. It is keyed by a chart location id rather than a chart id, and unlike the paged
 * records it keeps no page context.
 */
package com.tencent.qqgame.chatgame.ui.groupchart.bean;

import BelbeRa.TBodyGetGroupChartBriefInfoRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name="GetGroupBriefChartResponse", version=56)
public class GetGroupBriefChartResponse
{

  /**
   * Stays 0, and mRsp stays null, when the record is built through the empty constructor.
   */
  @Id(strategy=1)
  public int mChartLocationId;

  @Column
  public TBodyGetGroupChartBriefInfoRsp mRsp;

  public GetGroupBriefChartResponse()
  {
  }

  public GetGroupBriefChartResponse(int paramInt, TBodyGetGroupChartBriefInfoRsp paramTBodyGetGroupChartBriefInfoRsp)
  {
    this.mChartLocationId = paramInt;
    this.mRsp = paramTBodyGetGroupChartBriefInfoRsp;
  }

  @Override
  public String toString()
  {
    return GetGroupBriefChartResponse.class.getSimpleName() + "  mChartLocationId = " + this.mChartLocationId + "  rsp = " + this.mRsp;
  }
}
