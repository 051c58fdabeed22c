/*
 * Shows a floating panel that lists recommended groups for one RecommendGroupDimension, using a
 * pull-to-refresh list and RecommendGroupByDimensionAdapter. Construction sets the title and
 * content view, wires up the list, registers a data observer and posts a delayed first refresh.
 * Pull gestures request data through DataModel, with replies going to a handler on a worker
 * looper. The helper methods post runnables to uiHandler so that view changes run there, and
 * endPanel unregisters the observer.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

public class RecommendGroupByDimensionLayout extends BaseFloatPanel implements AdapterView.OnItemClickListener,
    PullToRefreshBase.OnRefreshListener2<ListView> {
  private RecommendGroupDimension dimension;

  QQGamePullToRefreshListView refreshListView;
  RecommendGroupByDimensionAdapter adapter;
  private GangGroupDataObserver dataObserver;

  /**
   * Field initializers, including handler and nextOffset, run after super(context) returns and
   * before this body, so both exist before any request is made.
   */
  public RecommendGroupByDimensionLayout(Context context, RecommendGroupDimension dimension) {
    super(context);
    this.dimension = dimension;
    getGroupId();
  }

  private void getGroupId() {
    // A null dimension only causes the title to be skipped here.
    if (dimension != null) {
      this.setTitle(dimension.title);
    }
    setTitleMode(2);
    this.setCloseVisible(View.GONE);
    GroupListLayout.addTitleIcon(this);
    // The content view must be set before registerLifecycleCallbacks, which looks up the list view
    // inside it.
    this.setContentView(R.layout.chatplug_recommend_group_by_dimension_main);

    registerLifecycleCallbacks();
  }

  private void registerLifecycleCallbacks() {
    refreshListView = (QQGamePullToRefreshListView) findViewById(R.id.listview);
    adapter = new RecommendGroupByDimensionAdapter(getContext());
    refreshListView.getRefreshableView().setAdapter(adapter);
    refreshListView.setOnRefreshListener(this);
    refreshListView.getRefreshableView().setOnItemClickListener(this);

    // The observer is in place before the loading dialog opens and before the first refresh
    // runnable is posted to run 1000 ms later.
    registerObserver();
    DataModel.getPlatformFactory().openWithFlag(getContext(), "加载中", "", false);
    uiHandler.postDelayed(new RecommendGroupRefreshRunnable(this), 1000);
  }

  private void registerObserver() {
    dataObserver = new RecommendGroupObserver(this);
    DataModel.getInstance(PluginConstant.context).registerObserver(dataObserver);
  }

  /**
   * Offset for the next pull-up page request. Pull-down always asks from offset 0.
   */
  int nextOffset = 0;

  /**
   * These three methods only post a runnable, so callers on another thread, such as the
   * worker-looper handler, can request the view change.
   */
  void setTitleBarVisible(boolean seach) {
    uiHandler.post(new RecommendRefreshCompleteRunnable(this, seach));
  }

  final void setEmptyVisible(boolean search) {
    uiHandler.post(new RecommendEmptyRunnable(this, search));
  }

  void setListPosition(int firstSeePos, int position) {
    uiHandler.post(new RecommendModeRunnable(this, firstSeePos, position));
  }

  @Override
  public void endPanel() {
    super.endPanel();
    DataModel.getInstance(PluginConstant.context).unregisterObserver(dataObserver);
  }

  /**
   * Pull-down requests from offset 0 and pull-up from nextOffset. In both cases the reply goes to
   * handler on the worker looper.
   */
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    DataModel.getInstance(getContext()).getRecommendGangGroup(handler, 2, "", 0,
        dimension.dimension, 1);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    DataModel.getInstance(getContext()).getRecommendGangGroup(handler, 1, "", nextOffset,
        dimension.dimension, 1);
  }

  @Override
  public void onRefreshComplete(PullToRefreshBase<ListView> refreshView) {
    DataModel.getPlatformFactory().pause(getContext());
  }

  private Handler handler = new RecommendGroupHandler(this, HandlerUtils.getWorkerLooper());

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The item comes from the parent's adapter rather than the field, so the position is resolved
    // by whatever adapter the list view wraps. Rows whose item is not a bean with group info are
    // ignored.
    Object obj = parent.getAdapter().getItem(position);
    if (obj == null) {
      return;
    }
    if (obj instanceof DimensionRecommendGroupBean) {
      DimensionRecommendGroupBean dimensionRecommendGroupBean = (DimensionRecommendGroupBean) obj;
      if (dimensionRecommendGroupBean.groupInfo != null) {
        DataModel.getPlatformFactory().openGangGroup(PluginConstant.context,
            dimensionRecommendGroupBean.groupInfo.id, -1, null, null);
        ReportAgent.init(1198, PluginConstant.context);
      }
    }
  }
}
