/*
 * Base pull-to-refresh list for one contribution chart: it remembers its chart type and the paging
 * context for the next request, and switches pull modes from that context. ContributionChartLayout
 * reads the type to pick which records to load and the context to ask for the next page.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

public class ContributionListView extends QQGamePullToRefreshListView
{
  /**
   * Start position that ContributionChartLayout sends when the user pulls up.
   */
  private int nextPageContext;
  private GroupChartTypeBean chartType;
  private boolean emptyEnabled = true;

  public ContributionListView(Context paramContext)
  {
    super(paramContext);
    initView();
  }

  public ContributionListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initView();
  }

  private void initView()
  {
    setEmptyEnabled(false);
  }

  public void setChartType(GroupChartTypeBean paramGroupChartTypeBean)
  {
    this.chartType = paramGroupChartTypeBean;
  }

  public GroupChartTypeBean getChartType()
  {
    return this.chartType;
  }

  // A next page context of -1 means there are no further pages, so only pull-down refresh stays enabled.
  public void setNextPageContext(int paramInt)
  {
    this.nextPageContext = paramInt;
    if (this.nextPageContext == -1)
    {
      setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
      return;
    }
    // Any other value, including 0, enables both pull directions.
    setMode(PullToRefreshBase.Mode.BOTH);
  }

  public int getNextPageContext()
  {
    return this.nextPageContext;
  }

  public int getDataCount()
  {
    ListAdapter localListAdapter = getRefreshableView().getAdapter();
    // An adapter wrapped for header views is unwrapped so the count excludes headers and footers.
    if ((localListAdapter instanceof HeaderViewListAdapter))
      return ((HeaderViewListAdapter)localListAdapter).getWrappedAdapter().getCount();
    return getRefreshableView().getAdapter().getCount();
  }

  public void showEmptyMessage()
  {
    setDefaultEmptyMessage(getContext().getString(R.string.chatplug_contribution_chart_default_text));
  }
}
