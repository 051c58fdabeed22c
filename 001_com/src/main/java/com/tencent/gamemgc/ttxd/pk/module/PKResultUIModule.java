/*
 * Feeds PK summary data from a PKListManager into a PKResultAdapter. The manager is supplied
 * through setListManager and must be set before events come in, since onNotify drops any event
 * whose sender is not that manager or whose source name is not "PKList" ignoring case. onCreate
 * registers for two event codes; on one, a PKResultCountBean in the first param becomes the
 * adapter's data, and the other is accepted but changes nothing. onShow unregisters the observer.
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
import com.tencent.gamemgc.ttxd.pk.bean.PKResultCountBean;
import com.tencent.gamemgc.ttxd.pk.proto.PKListManager;

public class PKResultUIModule extends UIModule implements Observer {

    private static String TAG = "PKResultUIModule";

    protected GameIdentity identity = null;
    private PKResultAdapter adapter = null;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void receive(Event event) {
        this.onNotify(event);
    }

    public PKResultUIModule(Activity activity, GameIdentity identity) {
        super(activity);
        this.identity = identity;
        initAdapter();
    }

    private void initAdapter() {
        adapter = new PKResultAdapter(getActivity());
    }

    /**
     * Null until setListManager is called, and while null every event with a sender is filtered
     * out.
     */
    private PKListManager listManager;

    public void setListManager(PKListManager _listManager){
        listManager = _listManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventCenter.getInstance().addUIObserver(this, "PKList", -268499712, -268499968);
    }

    @Override
    public void onNotify(Event event) {

        // Logs bits 8 to 15 of the event code on every call, with no debug flag check.
        logError(hashCode() + ":onNotify========" + ((event.what & 0xff00) >> 8));
        if (event == null || event.source.sender != listManager || !"PKList".equalsIgnoreCase(event.source.name)) {
            return;
        }
        if (event.what == -268499968) {
            if (event.params != null && event.params instanceof Object[]) {
                Object[] objs = (Object[]) event.params;
                // Only a PKResultCountBean in the first param updates the adapter; any other shape
                // leaves its data unchanged.
                if (objs.length > 0 && objs[0] instanceof PKResultCountBean) {
                    PKResultCountBean pkResultCountBean = (PKResultCountBean) objs[0];
                    adapter.setData(pkResultCountBean);
                }
            }
        } else if (event.what == -268499712) {
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onShow() {
        super.onShow();
        EventCenter.getInstance().removeObserver(this);
    }

    /**
     * Tags the message with the game id, or 0 when no identity was given.
     */
    private void logError(String msg) {
        ALog.debug(TAG + "-->" + (identity == null ? 0 : identity.getGameId()), msg);
    }

}
