/*
 * Drives the activity showcase section. onCreate builds an ActivityAdapter seeded with the
 * manager's cached showcases. It also subscribes to "RichInContent" events 3 and 4, which carry a
 * refreshed list or an error message. getProtocolRequest gives the base module the request to send
 * for the section's data. Row clicks come back through onElementClick, which dispatches the
 * element's action and reports statistics.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.RICActivity;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

public class ActivityUIModule extends UIModule implements Observer, OnShowcaseElementClickListener {
    /**
     * Set in onCreate, and used by getContent and onNotify, so onCreate has to run before either
     * of them.
     */
    private ActivityAdapter adapter;

    public ActivityUIModule(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module itself is the listener, so every row click is routed to onElementClick below.
        adapter = new ActivityAdapter(this);
        adapter.setDatas(RichInContentManager.getInstance().getActivityShowcases());
        // Subscribes only after the adapter exists, so onNotify finds it set.
        EventCenter.getInstance().addUIObserver(this, "RichInContent", 3, 4);
    }

    @Override
    public BaseAdapter getContent() {
        return adapter;
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        return RichInContentManager.getInstance().newActivityShowcaseRequest();
    }

    @Override
    public void onNotify(Event event) {
        // Skips null events and events from any other source; the source name is compared ignoring
        // case.
        if (event == null || !"RichInContent".equalsIgnoreCase(event.source.name)) {
            return;
        }

        // On success index 0 holds the new list; on failure index 1 holds the error message.
        Object[] obj = (Object[]) event.params;
        List activityShowcases;
        switch (event.what) {
            case 3:
                activityShowcases = (List) obj[0];
                // The new list replaces the adapter's data before the refresh is ended as
                // successful.
                adapter.setDatas(activityShowcases);
                finishRefresh(true);
                break;
            case 4:
                String errMsg = (String) obj[1];
                finishRefreshWithMessage(false, errMsg);
                break;
        }
    }

    @Override
    public void onElementClick(View source, int type, Object extra) {
        // Type 1 is an activity, 2 an author and 3 a bare Action; any other type does nothing.
        switch (type) {
            case 1:
                RICActivity activityInfo = (RICActivity) extra;
                if (activityInfo != null) {
                    handleAction(activityInfo.action);

                    // Only positions 0 to 2 have a label statistic. For example, position 1 gives
                    // 2125, while position 3 keeps -1, so only the event-code report below is
                    // sent.
                    int statId = -1;
                    switch (activityInfo.position) {
                        case 0:
                            statId = 2124;
                            break;
                        case 1:
                            statId = 2125;
                            break;
                        case 2:
                            statId = 2126;
                            break;
                    }

                    // trace stays "0" unless the action exists and has a non-empty trace.
                    String trace = "0";

                    if (activityInfo.action != null) {
                        if (!TextUtils.isEmpty(activityInfo.action.trace)) {
                            trace = activityInfo.action.trace;
                        }
                    }

                    if (statId != -1) {
                        MainLogicCtrl.statics.reportEventLabel(statId, trace);
                    }

                    // position is zero-based and the report is one-based, so position 0 is sent as
                    // 1.
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), activityInfo.position + 1, trace,
                            new String[]{"05"});
                }
                break;

            case 2:
                User author = (User) extra;
                if (author != null) {
                    openPersonCenter(author.uid);
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, String.valueOf(author.uid),
                            "1217", new String[]{"05"});
                }
                // Counted even when the author is null.
                MainLogicCtrl.statics.reportEventWithValue(2127, 1);
                break;

            case 3:
                Action action = (Action) extra;
                handleAction(action);
                break;
            default:
                break;
        }
    }
}
