/*
 * Database record, stored in table GetGroupBriefChartByPageResponse, that caches one paged group
 * brief chart response together with a page context string. It is keyed by the chart id it was
 * built with, and toString summarizes all three fields for logs.
 */
package com.tencent.qqgame.chatgame.ui.groupchart.bean;

import BelbeRa.TBodyGetGroupBriefChartByPageRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name="GetGroupBriefChartByPageResponse", version=56)
public class GetGroupBriefChartByPageResponse
{

  /**
   * Set only by the three-argument constructor; the empty constructor leaves it 0.
   */
  @Id(strategy=1)
  public int mChartId;

  @Column
  public String mRsqPageContext;

  @Column
  public TBodyGetGroupBriefChartByPageRsp mRsp;

  public GetGroupBriefChartByPageResponse()
  {
  }

  public GetGroupBriefChartByPageResponse(int paramInt, String paramString, TBodyGetGroupBriefChartByPageRsp paramTBodyGetGroupBriefChartByPageRsp)
  {
    this.mChartId = paramInt;
    this.mRsqPageContext = paramString;
    this.mRsp = paramTBodyGetGroupBriefChartByPageRsp;
  }

  @Override
  public String toString()
  {
    // mRsp appears through its own toString, or as null when unset.
    return GetGroupBriefChartByPageResponse.class.getSimpleName() + "  mChartId = " + this.mChartId + "   mRsqPageContext = " + this.mRsqPageContext + "  rsp = " + this.mRsp;
  }
}
