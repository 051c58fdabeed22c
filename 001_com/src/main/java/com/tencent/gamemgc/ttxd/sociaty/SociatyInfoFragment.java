/*
 * Builds the guild information page from a list of view controllers and starts their loading on
 * the first resume that has a paging list. The info controller is always created and reports its
 * result back here. onInfoReturned then hands that same result to the medal controller, to the
 * self controller when it exists, and to an optional outside listener, and marks the paging list
 * as having no more items. The self controller is created only when the isCustomInfo argument is
 * false.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.os.Bundle;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoResultBean;
import com.tencent.gamemgc.ttxd.sociaty.controller.SociatyInfoController;
import com.tencent.gamemgc.ttxd.sociaty.controller.SociatyInfoReturnListener;
import com.tencent.gamemgc.ttxd.sociaty.controller.SociatyMedalInfoController;
import com.tencent.gamemgc.ttxd.sociaty.controller.SociatySelfInfoController;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会信息Fragment(自定义信息和订阅里面信息).
 */
public class SociatyInfoFragment extends SociatyBaseFragment implements SociatyInfoReturnListener {
  static final ALog.ALogger log = new ALog.ALogger(SociatyInfoFragment.class.getSimpleName());
  // 是否已经加载,用于控制首次进入Fragment触发加载.
  private boolean loaded = false;
  // 外部设置的SociatyInfoReturnListener对象
  private SociatyInfoReturnListener returnListener = null;
  // 公会信息
  private SociatyInfoController infoController = null;
  // 自己的信息(仅非自定义信息时添加)
  private SociatySelfInfoController selfInfoController = null;
  // 勋章信息
  private SociatyMedalInfoController medalInfoController = null;

  // 这里返回一个的ViewController列表
  @Override
  protected List<ViewController> clearChildFragmentManager() {
    // getArguments() must not be null here; a missing isCustomInfo key counts as false, which adds
    // the self controller.
    Bundle bundle = getArguments();
    boolean isCustomInfo = bundle.getBoolean("isCustomInfo", false);
    List<ViewController> controllerList = new ArrayList<ViewController>();
    // 公会资讯(自定义信息和订阅里面信息)
    infoController = new SociatyInfoController(isCustomInfo);
    // 设置信息返回监听器, 拉取信息之后回调到该类.
    infoController.setReturnListener(this);
    controllerList.add(infoController);
    medalInfoController = new SociatyMedalInfoController();
    controllerList.add(medalInfoController);
    if (!isCustomInfo) {
      selfInfoController = new SociatySelfInfoController();
      controllerList.add(selfInfoController);
    }
    return controllerList;
  }

  @Override
  public void onInfoReturned(SociatyInfoResultBean bean) {
    // The null checks cover the self controller in custom mode and any result arriving before
    // clearChildFragmentManager has built the controllers.
    if (selfInfoController != null) {
      selfInfoController.onInfoReturned(bean);
    }
    if (medalInfoController != null) {
      medalInfoController.onInfoReturned(bean);
    }
    if (returnListener != null) {
      returnListener.onInfoReturned(bean);
    }
    // One returned result ends paging: after every info result the list is told there are no
    // further pages to load.
    if (getPagingListView() != null) {
      getPagingListView().setHasMoreItems(false);
    }
  }

  // 将外界的returnListener设置过来, 用于同样监听infoController的反馈.
  public void setReturnListener(SociatyInfoReturnListener listener) {
    returnListener = listener;
  }

  @Override
  public void onResume() {
    super.onResume();
    // loaded is set only once a paging list view exists, so a resume without one leaves loading
    // for a later resume; after that, returning to the fragment does not reload.
    if (getPagingListView() != null && !loaded) {
      loaded = true;
      getPagingListView().setHasMoreItems(true);
      if (infoController != null) {
        infoController.onRefreshStart(); // 开始加载公会信息.
      }
      if (medalInfoController != null) {
        medalInfoController.onRefreshStart(); // 开始加载勋章信息.
      }
      if (selfInfoController != null) {
        selfInfoController.onRefreshStart(); // 开始加载自己的信息.
      }
    }
  }

}
