/*
 * Holder that pairs a recommended group's brief info with a reason string.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupBriefInfo;

public class DimensionRecommendGroupBean
{
  public TGroupBriefInfo groupInfo;
  public String reason;

  public DimensionRecommendGroupBean(TGroupBriefInfo paramTGroupBriefInfo, String paramString)
  {
    this.groupInfo = paramTGroupBriefInfo;
    this.reason = paramString;
  }
}
