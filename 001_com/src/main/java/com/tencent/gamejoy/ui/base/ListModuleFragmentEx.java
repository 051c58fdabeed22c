/*
 * Fragment base that builds a pull-to-refresh list from UI modules once, when the activity is
 * created, and tracks their loading. initListIfNeeded creates a MergeAdapter, binds either the
 * refresh listener plus module bridges or just the bridges, and merges each module's adapter into
 * the list. It then reloads the modules if auto-load is on. Module completions come back through
 * onRefreshComplete and onRefreshCompleteWithState, which funnel into onLoadFinish and
 * onLoadComplete, and initLoading marks which completion belongs to the first load. Subclasses
 * supply modules and the list view through a chain of overridable getters that default to null.
 */
package com.tencent.gamejoy.ui.base;

import com.tencent.gamejoy.business.BaseModuleManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;

import java.util.Iterator;
import java.util.List;

public abstract class ListModuleFragmentEx extends ListModuleFragment implements BaseModuleManager.ManagerCallback
{
  /**
   * Starts at 2, and only setRefreshMode changes it in this class.
   */
  volatile int refreshMode = 2;
  /**
   * Set once initListIfNeeded has run, so later calls do nothing.
   */
  private boolean initialized = false;
  /** 首次加载（initModules 发起）尚未完成时为 true，交给 onLoadFinish 的 init 参数 */
  private boolean initLoading = false;

  private void attachAdapter(PullToRefreshListView paramPullToRefreshListView)
  {
    List localList = getModules();
    if ((localList != null) && (localList.size() > 0))
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        UIModule localUIModule = (UIModule)localIterator.next();
        if (localUIModule != null)
          this.adapter.add((ListAdapter)localUIModule.getContent());
      }
    }
    paramPullToRefreshListView.setAdapter(this.adapter);
  }

  private void initModules()
  {
    List localList = getModules();
    // Pages that start their first load themselves (setRefreshing) turn isAutoLoadEnabled off.
    if ((localList != null) && (localList.size() > 0) && isAutoLoadEnabled())
    {
      // Only an auto-loaded start marks the first load. Without it, every completion reports init
      // as false.
      initLoading = true;
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        UIModule localUIModule = (UIModule)localIterator.next();
        if (localUIModule != null)
          localUIModule.reload();
      }
    }
    onModulesReady();
  }

  private void bindModuleCallbacks(PullToRefreshListView paramPullToRefreshListView)
  {
    List localList = getModules();
    if ((localList != null) && (localList.size() > 0))
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        UIModule localUIModule = (UIModule)localIterator.next();
        if (localUIModule != null)
          localUIModule.setBridge(new FragmentModuleCallback(this, paramPullToRefreshListView));
      }
    }
  }

  private void bindRefresh(PullToRefreshListView paramPullToRefreshListView)
  {
    // A separate FragmentRefreshListener instance is created for the immediate load that follows;
    // it is not the one set here.
    paramPullToRefreshListView.setOnRefreshListener(new FragmentRefreshListener(this));
    bindModuleCallbacks(paramPullToRefreshListView);
    // A page that started its refresh before the listener was bound (setRefreshing in onCreateView) loads now.
    if (paramPullToRefreshListView.isRefreshing()) new FragmentRefreshListener(this).onRefreshPrepare(paramPullToRefreshListView);
  }

  protected void setRefreshMode(int paramInt)
  {
    // Any mode other than 1 falls back to 2
    this.refreshMode = paramInt != 1 ? 2 : paramInt;
  }

  protected void initListIfNeeded()
  {
    if (!this.initialized)
    {
      // The first call creates a fresh MergeAdapter, replacing any adapter the field already held.
      this.adapter = new MergeAdapter();
      if (this.adapter.getCount() == 0)
      {
        View localView = getContentView();
        if ((localView != null) && ((localView instanceof PullToRefreshListView)))
        {
          PullToRefreshListView localPullToRefreshListView = (PullToRefreshListView)localView;
          // Bridges are set before initModules reloads the modules, so even with pull refresh off,
          // each module still gets a callback tied to this list.
          if (isPullRefreshEnabled())
            bindRefresh(localPullToRefreshListView);
          else
            bindModuleCallbacks(localPullToRefreshListView);
          attachAdapter(localPullToRefreshListView);
        }
      }
      // Runs even when the content view is null or is not a PullToRefreshListView, so modules may
      // load with no list bound.
      initModules();
      this.initialized = true;
    }
  }

  /**
   * The base class binds only the old pull-to-refresh views; the new one is bound here.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    initListIfNeeded();
  }

  /** 子类可以只提供 getUIModules()，代替 getModules() */
  @Override
  public List getModules()
  {
    // Defaults to null through getUIModules, and every loop here treats null as having no modules.
    return getUIModules();
  }

  public List<UIModule<? extends ListAdapter>> getUIModules()
  {
    return null;
  }

  /** 子类可以只提供 getListView()，代替 getContentView() */
  @Override
  public View getContentView()
  {
    // Resolves getListView and then getModuleListView. With neither overridden the result is null,
    // and initListIfNeeded binds nothing.
    return getListView();
  }

  public View getListView()
  {
    return getModuleListView();
  }

  /** 子类可以只提供 getModuleListView()，代替 getListView() */
  public View getModuleListView()
  {
    return null;
  }

  /** 页面ID（统计用），子类覆盖 */
  public String getPageId()
  {
    return "";
  }

  /** 进入页面时是否由本类自动加载各模块；默认 true */
  protected boolean isAutoLoad()
  {
    return true;
  }

  protected boolean isAutoLoadEnabled()
  {
    return isAutoLoad();
  }

  /** 是否允许下拉刷新；关闭后列表只接收模块的完成通知 */
  protected boolean isPullRefreshEnabled()
  {
    return true;
  }

  /** 清掉页面数据，再让每个模块重新加载 */
  public void refresh()
  {
    clearData();
    List localList = getModules();
    if (localList != null)
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        UIModule localUIModule = (UIModule)localIterator.next();
        // Modules flagged refreshDisabled keep their data. refresh does not set initLoading, so
        // these reloads report init as false unless the first load is still pending.
        if ((localUIModule != null) && (!localUIModule.refreshDisabled))
          localUIModule.reload();
      }
    }
  }

  /** refresh 重新加载前调用，子类清掉自己的数据 */
  public void clearData()
  {
  }

  /** 所在的 ViewPager 切到本页时调用 */
  public void onPageSelected()
  {
  }

  /** 收到页面事件（EventCenter 的 Event 等），子类覆盖 */
  public void handleEvent(Object data)
  {
  }

  /** 页面要求返回（如评论框收起后），子类覆盖 */
  public void onBackRequested()
  {
  }

  /** 页面可滚动的视图，consumeScroll 以它判断；默认是列表 */
  public View getScrollView()
  {
    return getContentView();
  }

  /**
   * IViewPageScroll: the tab page takes a downward scroll only while the scroll view shows its
   * first row.
   */
  public boolean consumeScroll()
  {
    View localView = getScrollView();
    // A PullToRefreshListView is unwrapped to its inner refreshable view. Any view that is not an
    // AbsListView, such as a plain ScrollView, never consumes the scroll.
    if (localView instanceof PullToRefreshListView)
      localView = ((PullToRefreshListView)localView).getRefreshableView();
    if (localView instanceof AbsListView)
      return ((AbsListView)localView).getFirstVisiblePosition() == 0;
    return false;
  }

  protected View findViewById(View root, int id)
  {
    return root.findViewById(id);
  }

  /** 所有模块都初始化后调用 */
  protected void onModulesReady()
  {
  }

  /** 模块刷新完成（成功标志，提示信息） */
  public void onRefreshComplete(boolean success, String message)
  {
    onLoadFinish(success, takeInitLoading(), message);
  }

  /** 模块加载更多完成（成功标志，是否还有更多，提示信息） */
  public void onRefreshCompleteWithState(boolean success, boolean hasMoreData, String message)
  {
    // These hooks take hasMore before success, the reverse of this method's own parameter order,
    // and they run in this order before onLoadFinish.
    updateLoadMode(hasMoreData, success, message);
    onLoadMoreComplete(hasMoreData, success, message);
    onRequestSuccess(hasMoreData, success, message);
    onLoadFinish(success, takeInitLoading(), message);
  }

  private boolean takeInitLoading()
  {
    // Returns true at most once per first load. With two modules auto-loaded, the first completion
    // gets init true and the second gets false.
    boolean init = initLoading;
    initLoading = false;
    return init;
  }

  /** 按是否还有更多数据切换列表模式，子类覆盖 */
  public void updateLoadMode(boolean hasMore, boolean success, String message)
  {
  }

  /** 加载更多完成（是否还有更多，是否成功，提示信息） */
  public void onLoadMoreComplete(boolean hasMore, boolean success, String message)
  {
  }

  /** 模块请求完成（是否还有更多，是否成功，提示信息） */
  protected void onRequestSuccess(boolean hasMore, boolean success, String message)
  {
  }

  /** 一个模块加载结束（成功标志，是否首次加载，提示信息）；之后报告页面是否还在加载 */
  public void onLoadFinish(boolean result, boolean init, String info)
  {
    // Passes true while any module is still loading. For example, with two modules where only one
    // has finished, onLoadComplete receives true.
    onLoadComplete(!allModulesDone(), info);
  }

  /** 加载结束后调用（是否还有模块在加载，提示信息） */
  public void onLoadComplete(boolean loading, String errorMessage)
  {
  }

  // Any non-null module that is still loading decides the result
  final boolean allModulesDone()
  {
    List localList = getModules();
    boolean loading = false;
    if ((localList != null) && (localList.size() > 0))
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        UIModule localUIModule = (UIModule)localIterator.next();
        if (localUIModule != null)
          loading = loading || localUIModule.isLoading();
      }
    }
    return !loading;
  }

    /*------------------请求回调：管理器把结果交给本页面----------------*/
    @Override
    public void onStart3() {
    }

    @Override
    public void onSuccess(int cmd, Object data, BaseModuleManager.Datas datas) {
        // Goes to the int-based onRequestSuccess overload, not the boolean one called from
        // onRefreshCompleteWithState.
        onRequestSuccess(cmd, data, datas);
    }

    @Override
    public void onFailure(int cmd, int code, String msg, BaseModuleManager.Datas datas) {
        onRequestFailed(cmd, code, msg, datas);
    }

    protected void onRequestSuccess(int msgType, Object data, BaseModuleManager.Datas datas) {
    }

    protected void onRequestFailed(int msgType, int errorCode, String errorMsg, BaseModuleManager.Datas datas) {
    }
}
