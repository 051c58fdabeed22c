/*
 * Turns list events from a PKListManager into the rows of a PKInfoListAdapter and into the
 * UIModule's completion and load-more callbacks. The constructor builds the manager from the
 * request bean and game identity, then the adapter. onCreate registers this observer for three
 * event codes under the name "PKList" and resumes the manager; onShow pauses the manager and
 * unregisters. Events arrive through receive, which forwards to onNotify, and only those sent by
 * this module's own manager with a source name matching "PKList" ignoring case are handled.
 * onRefresh and isRefreshable call queryFirstPageList and queryDownList on the manager.
 */
package com.tencent.gamemgc.ttxd.pk.module;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.ttxd.pk.bean.PKResultCountBean;
import com.tencent.gamemgc.ttxd.pk.bean.PKResultInfoBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkBriefFlowListReqBean;
import com.tencent.gamemgc.ttxd.pk.proto.PKListManager;

import java.util.List;

/**
 * class:PKInfoListUIModule
 * <p/>
 * description:PkInfoList消息处理类
 */
public class PKInfoListUIModule extends UIModule implements Observer {


    /**
     * Created in initManagers and filled only by setAdapterData and the result count from the data
     * event.
     */
    protected PKInfoListAdapter adapter;
    public static boolean DEBUG = DebugUtil.isDebug();
    protected boolean loadEnabled = true;
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set true on the loading event and false on the data and failure events.
     */
    private boolean loading = false;
    protected GameIdentity identity = null;
    /**
     * 管理PKList
     */
    private PKListManager listManager;
    /**
     * 保存PKResultCount
     */
    private PKResultCountBean resultCount;

    /**
     * identity is stored before initManagers runs because the manager is built with it.
     */
    public PKInfoListUIModule(Activity activity, PkBriefFlowListReqBean reqBean, GameIdentity identity) {
        super(activity);
        this.identity = identity;
        initManagers(reqBean);
    }

    /**
     * The adapter takes getActivity(), which is available because super(activity) has already run
     * in the constructor.
     */
    private void initManagers(PkBriefFlowListReqBean pkBriefFlowListReqBean) {
        listManager = new PKListManager(pkBriefFlowListReqBean, identity);
        adapter = new PKInfoListAdapter(getActivity());
    }

    public PKListManager getListManager() {
        return listManager;
    }

    /**
     * 更新ui
     */
    @Override
    public void receive(Event event) {
        this.onNotify(event);
    }

    @Override
    public void onNotify(Event event) {
        // Logs bits 8 to 15 of the event code; for example a code of 0x1234 gives (0x1234 &
        // 0xff00) >> 8 = 0x12 = 18.
        if (DEBUG)
            logError(hashCode() + ":onNotify========" + ((event.what & 0xff00) >> 8));
        // Drops events from any other manager instance, so several modules can share the "PKList"
        // name without mixing data.
        if (event == null || event.source.sender != listManager || !"PKList".equalsIgnoreCase(event.source.name)) {
            return;
        }
        // Data event: params are expected as {Integer refreshType, List of PKResultInfoBean,
        // optional PKResultCountBean}; any other shape leaves the adapter unchanged but still
        // finishes the load.
        if (event.what == -268500480) {
            loading = false;
            if (event.params != null && event.params instanceof Object[]) {
                Object[] objs = (Object[]) event.params;
                if (objs.length > 1 && objs[0] instanceof Integer && (objs[1] instanceof List)) {
                    // set data
                    List<PKResultInfoBean> data = (List<PKResultInfoBean>) objs[1];
                    int refreshType = ((Integer) objs[0]).intValue();
                    setAdapterData(refreshType, data);
                    // The stored result count is replaced only when a non-null third element is
                    // sent; otherwise the earlier count stays on the adapter.
                    if (objs.length > 2 && objs[2] != null) {
                        resultCount = (PKResultCountBean) objs[2];
                        adapter.setResultCount(resultCount);
                    }
                }
            }
            notifyComplete(true);
            // Load-more is offered only when the adapter has at least one row after the update.
            if (adapter.getCount() < 1) {
                notifyLoadMore(false);
            } else {
                notifyLoadMore(true);
            }
        } else if (event.what == -268500224) {
            // notify loading, if need
            loading = true;
            // Loading event: the current load is completed and the load state is reported with a
            // blank message.
            notifyComplete(true);
            notifyLoadComplete(false, true, "");
        } else if (event.what == -268500736) {
            loading = false;
            String tips = "";
            if (event.params != null && event.params instanceof Object[]) {
                Object[] objs = (Object[]) event.params;
                if (objs.length > 0 && objs[0] instanceof String)
                    tips = (String) objs[0];
            }

            notifyCompleteWithMessage(false, tips);
            // After a failure the first flag is false for an empty adapter and true when rows
            // remain.
            if (adapter.getCount() < 1) {
                notifyLoadComplete(false, false, null);
            } else {
                notifyLoadComplete(true, false, null);
            }
        }
    }

    /**
     * A refreshType of 0 clears the adapter and prepends the new list, so 10 incoming items leave
     * exactly 10 rows; any other value appends them to the rows already held.
     */
    private void setAdapterData(int refreshType, List<PKResultInfoBean> data) {
        if (adapter == null)
            return;
        if (DEBUG) {
            logError(hashCode() + ":setAdaptData========" + refreshType);
        }
        if (refreshType == 0) {
            // 刷新
            adapter.clearResults();
            adapter.prependResults(data);
        } else {
            adapter.appendResults(data);
        }
    }

    @Override
    public void onRefresh() {
        listManager.queryFirstPageList();
    }

    /**
     * Returns true on every call and starts a queryDownList request each time it is asked.
     */
    @Override
    public boolean isRefreshable() {
        listManager.queryDownList();
        return true;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Registration and resume share one try block, so an exception from addUIObserver skips resume
     * and is discarded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventCenter.getInstance().addUIObserver(this, "PKList",
                    -268500480, -268500224, -268500736);
            listManager.resume();
        } catch (Exception exception) {
        }
    }

    /**
     * Pauses the manager and unregisters; notifyComplete(false) still runs even if either call
     * throws.
     */
    @Override
    public void onShow() {
        super.onShow();
        try {
            listManager.pause();
            EventCenter.getInstance().removeObserver(this);
        } catch (Exception exception) {
        }
        notifyComplete(false);
    }


    /**
     * Tags the message with the game id, or 0 when no identity was given.
     */
    private void logError(String msg) {
        ALog.e("PKInfoListUIModule-->" + (identity == null ? 0 : identity.getGameId()), msg);
    }

}
