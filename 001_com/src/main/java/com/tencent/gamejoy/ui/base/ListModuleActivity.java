/*
 * Activity base that drives a pull-to-refresh list assembled from UI modules. onCreate binds the
 * refresh listener and a callback bridge for each module, merges each module's list adapter into
 * the shared MergeAdapter and sets it on the list. It then reloads every module and calls
 * onModulesReady. Subclasses supply getModules and getRefreshListView. Null entries in the module
 * list are skipped throughout, and allModulesDone reports whether any module is still loading.
 */
package com.tencent.gamejoy.ui.base;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class ListModuleActivity extends TActivity
{
  protected MergeAdapter adapter;
  /**
   * Holds the modules reloaded by initModules. It is created only when getModules returns a
   * non-empty list, so it stays null otherwise.
   */
  private HashSet<UIModule> initializedModules;
  volatile int pageState = 2;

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
          localUIModule.setBridge(new ModuleDataCallback(this, paramPullToRefreshListView));
      }
    }
  }

  private void bindRefresh(PullToRefreshListView paramPullToRefreshListView)
  {
    paramPullToRefreshListView.setOnRefreshListener(new ModuleRefreshListener(this));
    bindModuleCallbacks(paramPullToRefreshListView);
  }

  private void initModules()
  {
    List localList = getModules();
    if ((localList != null) && (localList.size() > 0))
    {
      this.initializedModules = new HashSet();
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        UIModule localUIModule = (UIModule)localIterator.next();
        if (localUIModule != null)
        {
          localUIModule.reload();
          this.initializedModules.add(localUIModule);
        }
      }
    }
    onModulesReady();
  }

  // Any non-null module that is still loading makes the result false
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
          loading |= localUIModule.isLoading();
      }
    }
    return !loading;
  }

  public abstract List<UIModule<? extends ListAdapter>> getModules();

  public abstract PullToRefreshListView getRefreshListView();

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The list is bound and module adapters are merged only while the merge adapter holds no
    // items. initModules runs in either case, and when there is no refresh view nothing is bound.
    if (this.adapter.getCount() == 0)
    {
      PullToRefreshListView localPullToRefreshListView = getRefreshListView();
      if (localPullToRefreshListView != null)
      {
        bindRefresh(localPullToRefreshListView);
        attachAdapter(localPullToRefreshListView);
      }
    }
    initModules();
  }

  public void onLoadFinished(boolean paramBoolean, String paramString)
  {
  }

  public void onModulesReady()
  {
  }

  public void onRefreshComplete(boolean paramBoolean1, boolean paramBoolean2, String paramString)
  {
  }
}
