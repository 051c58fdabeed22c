/*
 * Runs the entertainment picture section. onCreate seeds an EntertainmentAdapter from the
 * manager's cached showcases and listens for "RichInContent" events 7 and 8, which bring a
 * refreshed list or an error message. Web pages are opened through SubWebViewActivity in place of
 * the base module's behaviour. onElementClick turns picture and nav clicks into action handling
 * plus statistics.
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
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.ric.EntertainmentPic;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

public class EntertainmentUIModule extends UIModule implements Observer, OnShowcaseElementClickListener {
    /**
     * Set in onCreate; getContent and onNotify rely on it being set first.
     */
    private EntertainmentAdapter adapter;

    public EntertainmentUIModule(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new EntertainmentAdapter(this);
        adapter.setDatas(RichInContentManager.getInstance().getEntertainmentShowcases());
        // Registered after the adapter is set, so an event handled in onNotify finds it non-null.
        EventCenter.getInstance().addUIObserver(this, "RichInContent", 7, 8);
    }

    @Override
    public BaseAdapter getContent() {
        return adapter;
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        return RichInContentManager.getInstance().newEntertainmentShowcaseRequest();
    }

    @Override
    public void onNotify(Event event) {
        if (event == null || !"RichInContent".equalsIgnoreCase(event.source.name)) {
            return;
        }

        // On event 7 index 0 holds the new list; on event 8 index 1 holds the error text.
        Object[] obj = (Object[]) event.params;
        List entertainmentPicList;
        switch (event.what) {
            case 7:
                entertainmentPicList = (List) obj[0];
                adapter.setDatas(entertainmentPicList);
                finishRefresh(true);
                break;
            case 8:
                String errMsg = (String) obj[1];
                finishRefreshWithMessage(false, errMsg);
                break;
        }
    }

    @Override
    protected void openWebPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            SubWebViewActivity.start(DLApp.getAppContext(), url);
        }
    }

    @Override
    public void onElementClick(View source, int type, Object extra) {
        // Type 1 is a picture and 3 the section's nav action; other types, including 2, are
        // ignored.
        switch (type) {
            case 1:
                EntertainmentPic entertainment = (EntertainmentPic) extra;
                if (entertainment != null) {
                    handleAction(entertainment.action);

                    // Positions 0 to 2 map to 2133, 2134 and 2135; for example, position 2 gives
                    // 2135. Position 5 would keep -1 and skip the label report.
                    int statId = -1;

                    switch (entertainment.position) {
                        case 0:
                            statId = 2133;
                            break;
                        case 1:
                            statId = 2134;
                            break;
                        case 2:
                            statId = 2135;
                            break;
                    }

                    // trace is "0" unless the picture's action exists and has a non-empty trace.
                    String trace = "0";

                    if (entertainment.action != null) {
                        if ((!TextUtils.isEmpty(entertainment.action.trace))) {
                            trace = entertainment.action.trace;
                        }
                    }

                    if (statId != -1) {
                        MainLogicCtrl.statics.reportEventLabel(statId, trace);
                    }

                    // Reports the one-based slot, so position 0 goes out as 1, with the code array
                    // {"07"}.
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), entertainment.position + 1, trace,
                            new String[]{"07"});
                }
                break;
            case 3:
                Action action = (Action) extra;
                handleAction(action);
                MainLogicCtrl.statics.reportEventWithValue(2136, 1);
                // Nav clicks report a fixed index of 1, an empty trace and the code array {"11"}.
                MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), 1, "", new String[]{"11"});
                break;
        }
    }
}
