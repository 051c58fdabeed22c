/*
 * Float panel that shows a group's contribution ranking in three tabs, each a pull-to-refresh list
 * held in a ViewPager. The constructor fixes the tab order and group id, then initPanel registers
 * a ContributionDataObserver with DataModel and initViews builds the donate button, tabs, list
 * views and pager before opening the initial tab. Opening a tab shows that type's cached records
 * or requests its first page; pull-down empties the cache and reloads from 0, and pull-up asks for
 * the page at the list's next page context. Per-type loading flags drop repeat requests, and
 * endPanel unregisters the observer.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import TelreZo.TGoldListRecord;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.ContributionChartObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.ContributeLayoutInterface;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.widget.TotalTabLayout;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewIntent;

import java.util.ArrayList;
import java.util.List;

public class ContributionChartLayout extends BaseFloatPanel
  implements GangroupPageInterface, ContributeLayoutInterface, PullToRefreshBase.OnRefreshListener2<ListView>
{
  TotalTabLayout tabLayout;
  Button donateButton;
  ImageView definitionButton;
  private ContributionChartObserver chartObserver;
  /**
   * Chart type to open first; the default -1 matches none of the types, so indexOfType falls back
   * to position 0.
   */
  private int initialType = -1;
  private ViewPager viewPager;
  private int pageCount;
  private PaperAdapter paperAdapter;
  private List<GroupChartTypeBean> chartTypes;
  /**
   * List views keyed by tab position; PaperAdapter and showTabData look them up by position, and
   * each view's getChartType maps the position back to a chart type.
   */
  SparseArray<ContributionListView> listViews;
  /**
   * Cached records per chart type; showTabData treats an empty list as not loaded yet and requests
   * page 0 instead.
   */
  ArrayList<TGoldListRecord> dayRecords = new ArrayList();
  ArrayList<TGoldListRecord> totalRecords = new ArrayList();
  ArrayList<TGoldListRecord> weekRecords = new ArrayList();
  long groupId;
  /**
   * Set by requestRecords when a request for that type is issued; while true, later requests for
   * the same type are dropped, pull-to-refresh included.
   */
  boolean dayLoading = false;
  boolean weekLoading = false;
  boolean totalLoading = false;

  public ContributionChartLayout(Context paramContext, int paramInt, long paramLong)
  {
    super(paramContext);
    this.initialType = paramInt;
    // Tab positions follow insertion order: type 1 at 0, type 2 at 1, type 3 at 2; indexOfType and
    // the report codes in updateTabState depend on this order.
    this.chartTypes = new ArrayList(3);
    this.chartTypes.add(new GroupChartTypeBean(1, getContext().getResources().getString(R.string.chatplug_rank_group_day_flow)));
    this.chartTypes.add(new GroupChartTypeBean(2, getContext().getResources().getString(R.string.chatplug_rank_group_total_flow)));
    this.chartTypes.add(new GroupChartTypeBean(3, getContext().getResources().getString(R.string.chatplug_rank_group_week_flow)));
    this.listViews = new SparseArray(this.chartTypes.size());
    // groupId must be set before initPanel, because initViews ends in showTabData, which passes it
    // to the first record request.
    this.groupId = paramLong;
    initPanel();
  }

  public void initPanel()
  {
    setTitleRes(R.string.chatplug_contributionchart_title);
    setTitleMode(2);
    setCloseVisible(8);
    setContentView(R.layout.chatplug_contribution_chart_main);
    // The observer is registered before initViews issues the first record request, and endPanel
    // removes this same instance.
    this.chartObserver = new ContributionDataObserver(this);
    DataModel.getInstance(getContext()).registerObserver(this.chartObserver);
    initViews();
  }

  @Override
  protected void onNewIntent(FloatViewIntent paramFloatViewIntent)
  {
    super.onNewIntent(paramFloatViewIntent);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
  }

  @Override
  public void endPanel()
  {
    super.endPanel();
    DataModel.getInstance(getContext()).unregisterObserver(this.chartObserver);
  }

  public void initViews()
  {
    ContributionTitleClickListener localClickListener = new ContributionTitleClickListener(this);
    this.donateButton = new Button(getContext());
    // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so the button spans the full
    // height of the title bar.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -1);
    this.donateButton.setLayoutParams(localLayoutParams);
    // Platform version 1 gets a selector background and the title text color; any other version
    // gets the top-right-corner background and keeps the default text color.
    if (1 == DataModel.getPlatformFactory().getVersion())
      this.donateButton.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
    else
      this.donateButton.setBackgroundResource(R.drawable.chatplug_title_field_bg_toprightcorner);
    this.donateButton.setText(getContext().getResources().getString(R.string.chatplug_group_donate));
    this.donateButton.setTextSize(17.0F);
    this.donateButton.setVisibility(0);
    if (DataModel.getPlatformFactory().getVersion() == 1)
      this.donateButton.setTextColor(getContext().getResources().getColor(R.color.main_color_title));
    // One listener instance serves both the donate button and the definition icon.
    this.donateButton.setOnClickListener(localClickListener);
    getTitleContainer().addView(this.donateButton);
    this.viewPager = ((ViewPager)findViewById(R.id.tab_content_viewflipper));
    this.tabLayout = ((TotalTabLayout)findViewById(R.id.tab_custom));
    this.definitionButton = ((ImageView)findViewById(R.id.quanquan_definition));
    this.definitionButton.setOnClickListener(localClickListener);
    String[] arrayOfString = new String[this.chartTypes.size()];
    for (int i = 0; i < arrayOfString.length; i++)
      arrayOfString[i] = this.chartTypes.get(i).title;
    this.tabLayout.initTabs(getContext(), arrayOfString);
    // pageCount equals the number of chart types and is the upper bound setCurrentTab checks.
    this.pageCount = arrayOfString.length;
    for (int j = 0; j < this.pageCount; j++)
    {
      View localView = this.tabLayout.getTabView(j);
      // The tab's position is stored as its tag so TabClickListener can read it back.
      localView.setTag(Integer.valueOf(j));
      localView.setOnClickListener(new TabClickListener());
      ContributionListView localContributionListView;
      // Type 1 inflates the day list layout; types 2 and 3 share the chart list layout and differ
      // only by the chart type set below.
      switch (this.chartTypes.get(j).type)
      {
      case 1:
        localContributionListView = (DayContributionListView)View.inflate(getContext(), R.layout.chatplug_day_contribution_listview, null);
        break;
      case 2:
        localContributionListView = (ContributionChartListView)View.inflate(getContext(), R.layout.chatplug_contributionchart_listview, null);
        break;
      case 3:
        localContributionListView = (ContributionChartListView)View.inflate(getContext(), R.layout.chatplug_contributionchart_listview, null);
        break;
      default:
        localContributionListView = null;
        break;
      }
      localContributionListView.setOnRefreshListener(this);
      localContributionListView.setChartType(this.chartTypes.get(j));
      // Keyed by position j, so the pager page, the tab index and the list view share one index.
      this.listViews.put(j, localContributionListView);
    }
    // The adapter is attached only after listViews is filled, since its getCount and
    // instantiateItem read that array.
    this.paperAdapter = new PaperAdapter();
    this.viewPager.setAdapter(this.paperAdapter);
    this.viewPager.setOnPageChangeListener(new ContributionPageChangeListener(this));
    // Example: initialType 3 gives index 2, so the indicator, tab state and pager all move to
    // position 2 without animation, and that tab's data is shown.
    int k = indexOfType(this.initialType);
    this.tabLayout.moveIndicatorTo(k);
    updateTabState(k);
    this.viewPager.setCurrentItem(k, false);
    showTabData(k);
  }

  private void updateTabState(int paramInt)
  {
    // All tabs are cleared before the chosen one is selected, so exactly one stays selected.
    for (int i = 0; i < this.pageCount; i++)
      this.tabLayout.setTabSelected(i, false);
    this.tabLayout.setTabSelected(paramInt, true);
    // Each position sends its own action code (0 sends "04", 1 sends "06", 2 sends "05"); any
    // other position sends nothing.
    if (paramInt == 0)
    {
      ReportAgent.reportNewDopAction(registerLifecycleCallbacks(), getPageTitle(), "04", 1, "200", "");
    }
    else if (paramInt == 1)
    {
      ReportAgent.reportNewDopAction(registerLifecycleCallbacks(), getPageTitle(), "06", 1, "200", "");
    }
    else if (paramInt == 2)
    {
      ReportAgent.reportNewDopAction(registerLifecycleCallbacks(), getPageTitle(), "05", 1, "200", "");
    }
  }

  final void showTabData(int paramInt)
  {
    // Cached records are shown directly; otherwise openWithFlag is called on the platform factory
    // and page 0 is requested for that type. The break inside each if skips the request once
    // cached data is set.
    ContributionListView localContributionListView = this.listViews.get(paramInt);
    switch (localContributionListView.getChartType().type)
    {
    case 1:
      if (this.dayRecords.size() > 0)
      {
        ((DayContributionListView)localContributionListView).setData(this.dayRecords);
        break;
      }
      DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);
      requestRecords(localContributionListView.getChartType().type, 0, this.groupId);
      break;
    case 2:
      if (this.totalRecords.size() > 0)
      {
        ((ContributionChartListView)localContributionListView).setData(this.totalRecords);
        break;
      }
      DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);
      requestRecords(localContributionListView.getChartType().type, 0, this.groupId);
      break;
    case 3:
      if (this.weekRecords.size() > 0)
      {
        ((ContributionChartListView)localContributionListView).setData(this.weekRecords);
        break;
      }
      DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);
      requestRecords(localContributionListView.getChartType().type, 0, this.groupId);
      break;
    default:
      break;
    }
  }

  // Requests one page of 20 records; a request already running for the same chart type is not repeated.
  private void requestRecords(int paramInt1, int paramInt2, long paramLong)
  {
    // The flag is raised before DataModel is called and nothing in this method lowers it;
    // paramInt2 is forwarded as the start position, 0 for a first page.
    switch (paramInt1)
    {
    case 1:
      if (!this.dayLoading)
      {
        this.dayLoading = true;
        DataModel.getInstance(getContext()).requestDayContribution(paramLong, 20, paramInt2);
      }
      break;
    case 2:
      if (!this.totalLoading)
      {
        this.totalLoading = true;
        DataModel.getInstance(getContext()).requestTotalContribution(paramLong, 20, paramInt2);
      }
      break;
    case 3:
      if (!this.weekLoading)
      {
        this.weekLoading = true;
        DataModel.getInstance(getContext()).requestWeekContribution(paramLong, 20, paramInt2);
      }
      break;
    default:
      break;
    }
  }

  protected void setCurrentTab(int paramInt, boolean paramBoolean)
  {
    // The current tab and positions outside 0..pageCount-1 are ignored; with three tabs, a request
    // for 3 or -1 does nothing.
    if ((paramInt != this.tabLayout.getcurrentIndex()) && (paramInt >= 0) && (paramInt <= -1 + this.pageCount))
    {
      updateTabState(paramInt);
      this.viewPager.setCurrentItem(paramInt, paramBoolean);
    }
  }

  final int indexOfType(int paramInt)
  {
    // Linear search over chartTypes; a type not in the list, such as -1, yields position 0.
    for (int i = 0; i < this.chartTypes.size(); i++)
    {
      if (paramInt == this.chartTypes.get(i).type)
        return i;
    }
    return 0;
  }

  @Override
  public String getReportId()
  {
    LogUtil.d("ContributionChartLayout", "getPanelPageId = " + reportId);
    return "2037";
  }

  @Override
  public String getPageTitle()
  {
    return getReportId();
  }

  @Override
  public String registerLifecycleCallbacks()
  {
    return this.title;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
    // The refreshed view is cast to ContributionListView, whose chart type decides which cache to
    // empty before page 0 is requested again.
    ContributionListView localContributionListView = (ContributionListView)paramPullToRefreshBase;
    switch (localContributionListView.getChartType().type)
    {
    case 1:
      // removeAll with the list itself empties it, so showTabData will request that type again if
      // the tab is shown before new records arrive.
      this.dayRecords.removeAll(this.dayRecords);
      break;
    case 2:
      this.totalRecords.removeAll(this.totalRecords);
      break;
    case 3:
      this.weekRecords.removeAll(this.weekRecords);
      break;
    default:
      break;
    }
    requestRecords(localContributionListView.getChartType().type, 0, this.groupId);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
    ContributionListView localContributionListView = (ContributionListView)paramPullToRefreshBase;
    // The list's own next page context is sent as the start position of the request.
    requestRecords(localContributionListView.getChartType().type, localContributionListView.getNextPageContext(), this.groupId);
  }

  @Override
  public void onRefreshComplete(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
  }

  @Override
  public long getContributionCount()
  {
    return this.groupId;
  }

  @Override
  public String getContributorName()
  {
    return "2044";
  }

  @Override
  public String getContributorAvatar()
  {
    return getPageTitle();
  }

  void showDonateDialog(String paramString1, String paramString2)
  {
    new DonateDialog(getContext(), paramString1, paramString2, this).show();
  }

  // Ignores a click that follows the last accepted click within 800 ms.
  public static abstract class ForbidRepeatOnClickListener
    implements View.OnClickListener
  {
    private long lastClickTime;

    public boolean isRepeatClick()
    {
      // Example: with the last accepted click at 1000 ms, a click at 1500 (gap 500) is a repeat
      // and leaves the stored time at 1000, while one at 1900 (gap 900) is accepted and stores
      // 1900.
      long l1 = System.currentTimeMillis();
      long l2 = l1 - this.lastClickTime;
      boolean bool;
      // A gap of 0 or a negative gap, as when the clock moves back, counts as a new click; the
      // first click passes because lastClickTime starts at 0.
      if ((0L < l2) && (800L > l2))
      {
        bool = true;
      }
      else
      {
        this.lastClickTime = l1;
        bool = false;
      }
      return bool;
    }

    @Override
    public void onClick(View paramView)
    {
      if (!isRepeatClick())
        onForbidClick(paramView);
    }

    public abstract void onForbidClick(View paramView);
  }

  public class PaperAdapter extends PagerAdapter
  {
    public PaperAdapter()
    {
    }

    @Override
    public int getCount()
    {
      // One page per prebuilt chart list view.
      return ContributionChartLayout.this.listViews.size();
    }

    @Override
    public Object instantiateItem(View paramView, int paramInt)
    {
      // Pages are the prebuilt list views, added to the pager on demand and kept in listViews
      // after removal so the same view is added again later.
      View localView = (View)ContributionChartLayout.this.listViews.get(paramInt);
      ((ViewPager)paramView).addView(localView);
      return localView;
    }

    @Override
    public void destroyItem(View paramView, int paramInt, Object paramObject)
    {
      ((ViewPager)paramView).removeView((View)ContributionChartLayout.this.listViews.get(paramInt));
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject)
    {
      // instantiateItem returns the view itself as the page key, so identity is the match.
      return paramView == paramObject;
    }
  }

  public class TabClickListener
    implements View.OnClickListener
  {
    public TabClickListener()
    {
    }

    @Override
    public void onClick(View paramView)
    {
      // Reads the position tag set in initViews and switches tab with animation.
      ContributionChartLayout.this.setCurrentTab(((Integer)paramView.getTag()).intValue(), true);
    }
  }
}
