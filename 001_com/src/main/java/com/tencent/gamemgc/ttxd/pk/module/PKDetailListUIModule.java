/*
 * Loads the detailed PK result through a PKDetailManager and feeds it to a PKDetailListAdapter.
 * onRefresh starts the query, and the answer comes back as a "PKList" event that onCreate
 * subscribed to. onNotify acts only on events sent by this module's own manager. A success event
 * stores the bean and reports completion, and a failure event clears the adapter and reports an
 * error. onShow unsubscribes the module from EventCenter.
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
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.ttxd.pk.bean.PKDetailResultBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkDetailFlowReqBean;
import com.tencent.gamemgc.ttxd.pk.proto.PKDetailManager;

/*
 * pk战绩列表module，处理pk战绩列表的回调和整理数据
 */
public class PKDetailListUIModule extends UIModule implements Observer {

    private static String logTag = "PKDetailListUIModule";
    protected GameIdentity identity = null;
    private PKDetailListAdapter adapter = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    private PKDetailManager manager = null;

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    public Object getAdapter() {
        return getListAdapter();
    }

    /**
     * The manager and adapter are created here, before onCreate subscribes, so both exist when an
     * event is handled.
     */
    public PKDetailListUIModule(Activity activity, PkDetailFlowReqBean request, GameIdentity identity) {
        super(activity);
        initManagers(request, identity);
    }

    private void initManagers(PkDetailFlowReqBean request, GameIdentity identity) {
        this.manager = new PKDetailManager(request, identity);
        this.adapter = new PKDetailListAdapter(getActivity());
        this.identity = identity;
    }

    /**
     * Events are accepted only when their sender is this exact manager instance.
     */
    public PKDetailManager getManager() {
        return manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to "PKList" for two event codes, and both are handled in onNotify.
        EventCenter.getInstance().addUIObserver(this, "PKList", -268499456, -268498944);
    }

    @Override
    public void onNotify(Event event) {
        ALog.debug(logTag, "onNotify========" + ((event.what & 0xFF00) >> 8));
        // Events under the same name from any other sender do nothing here.
        if (event != null && event.source.sender == this.manager && "PKList".equalsIgnoreCase(event.source.name)) {
            // On the success code, the bean is read from params[0]. If params is not an Object[],
            // the load is reported as not complete. An Object[] whose first item is not a
            // PKDetailResultBean changes nothing.
            if (event.what == -268498944) {
                if (event.params != null && event.params instanceof Object[]) {
                    Object[] params = (Object[]) event.params;
                    if (params.length > 0 && params[0] instanceof PKDetailResultBean) {
                        adapter.setResult((PKDetailResultBean) params[0]);
                        notifyComplete(true);
                        notifyStatus(0);
                    }
                } else {
                    notifyComplete(false);
                }
            } else if (event.what == -268499456) {
                adapter.setResult((PKDetailResultBean) null);
                notifyCompleteWithMessage(false, "加载数据失败，点击重新加载");
                notifyLoadMore(false);
            }
        }
    }

    public BaseAdapter getListAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh() {
        // Only starts the query; the outcome arrives later through onNotify.
        manager.queryPkList();
    };
    
    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Unsubscribes from EventCenter and reports the load as not complete.
        EventCenter.getInstance().removeObserver(this);
        notifyComplete(false);
    }
}
