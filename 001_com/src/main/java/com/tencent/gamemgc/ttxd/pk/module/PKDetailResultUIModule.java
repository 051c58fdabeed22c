/*
 * Feeds a PKDetailResultAdapter with the summary bean from "PKList" events. onNotify accepts only
 * events from the manager passed to setManager. On one code it stores params[0] when it is a
 * PKDetailResultBean. The other code it subscribes to is matched but does nothing.
 */
package com.tencent.gamemgc.ttxd.pk.module;

import android.app.Activity;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.ttxd.pk.bean.PKDetailResultBean;
import com.tencent.gamemgc.ttxd.pk.proto.PKDetailManager;

/*
 * pk战绩详情页的战绩信息module，处理pk信息的回调和整理数据
 */
public class PKDetailResultUIModule extends UIModule implements Observer {

    private static String logTag = "PKDetailResultUIModule";

    protected GameIdentity identity = null;
    private PKDetailResultAdapter adapter = null;
    private PKDetailManager manager = null;

    /**
     * The adapter is created at once, but the manager stays null until setManager is called.
     */
    public PKDetailResultUIModule(Activity activity, GameIdentity identity) {
        super(activity);
        this.identity = identity;
        initAdapter();
    }

    private void initAdapter() {
        // The adapter inflates with the application context, not the Activity.
        this.adapter = new PKDetailResultAdapter(this.getActivity().getApplicationContext());
    }

    /**
     * Must receive the manager that sends the events; while the manager is null, events from any
     * non-null sender are dropped.
     */
    public void setManager(PKDetailManager manager) {
        this.manager = manager;
    }

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -268499456 is also the code the list module treats as failure. Here it is matched but
        // ignored.
        EventCenter.getInstance().addUIObserver(this, "PKList", -268499200, -268499456);
    }

    @Override
    public void onNotify(Event event) {
        ALog.debug(logTag, "onNotify========" + ((event.what & 0xFF00) >> 8));
        if (event != null && event.source.sender == this.manager && "PKList".equalsIgnoreCase(event.source.name)) {
            // Only a PKDetailResultBean in params[0] is used, and nothing reports completion or
            // status.
            if (event.what == -268499200) {
                if (event.params != null && event.params instanceof Object[]) {
                    Object[] params = (Object[]) event.params;
                    if (params.length > 0 && params[0] instanceof PKDetailResultBean) {
                        adapter.setResult((PKDetailResultBean) params[0]);
                    }
                }
            } else if (event.what == -268499456) {
            }
        }
    }

    public BaseAdapter getResultAdapter() {
        return adapter;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Unsubscribes from EventCenter when the module is shown.
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public Object getAdapter() {
        return getResultAdapter();
    }
}
