/*
 * Database record that caches one paged group chart response. It is keyed by chart id and also
 * holds the game mode id, the game package name and a page context string; toString condenses it
 * for logs.
 */
package com.tencent.qqgame.chatgame.ui.groupchart.bean;

import BelbeRa.TBodyGetGroupChartByPageRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name="GetGroupChartResponse", version=56)
public class GetGroupChartResponse
{

  @Id(strategy=1)
  public int mChartId;

  /**
   * Starts at 0, which the empty constructor keeps.
   */
  @Column
  public int mGameModeId = 0;

  @Column
  public String mGamePkgName;

  @Column
  public String mRsqPageContext;

  @Column
  public TBodyGetGroupChartByPageRsp mRsp;

  public GetGroupChartResponse()
  {
  }

  public GetGroupChartResponse(int paramInt1, int paramInt2, String paramString1, String paramString2, TBodyGetGroupChartByPageRsp paramTBodyGetGroupChartByPageRsp)
  {
    this.mChartId = paramInt1;
    this.mGameModeId = paramInt2;
    this.mGamePkgName = paramString1;
    this.mRsqPageContext = paramString2;
    this.mRsp = paramTBodyGetGroupChartByPageRsp;
  }

  @Override
  public String toString()
  {
    // Labels mChartId as mRankingId and prints only the response's context field, as nextPage,
    // instead of the whole response.
    StringBuilder localStringBuilder = new StringBuilder().append(GetGroupChartResponse.class.getSimpleName()).append("  mRankingId = ").append(this.mChartId).append("  mGamePkgName = ").append(this.mGamePkgName).append("  mGameModeId = ").append(this.mGameModeId).append("  mRsqPageContext = ").append(this.mRsqPageContext).append("   nextPage = ");
    // The null check lets toString run on a record whose mRsp was never set.
    return localStringBuilder.append(this.mRsp != null ? this.mRsp.context : null).toString();
  }
}
