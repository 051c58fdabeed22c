/*
 * Hosts the navigation strip inside a container fragment. On create it fills a NavigationAdapter
 * from the navigations RichInContentManager currently holds, then listens for RichInContent events
 * 13 and 14, which replace the data or end a refresh with an error. The click listener is built
 * once in the constructor and handed to the adapter, so every icon routes back to this module.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.model.ric.RICNavigation;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class NavigationUIModule extends UIModule implements Observer {

    private NavigationAdapter adapter;

    private View.OnClickListener clickListener;

    public NavigationUIModule(BaseFragment containerFragment) {
        super(containerFragment);
        clickListener = new NavigationClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // adapter stays null until onCreate runs, so getContent returns null before then.
        adapter = new NavigationAdapter(clickListener);
        adapter.setDatas(RichInContentManager.getInstance().getNavigations());
        EventCenter.getInstance().addUIObserver(this, "RichInContent", 13, 14);

    }

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        return RichInContentManager.getInstance().newNavigationRequest();
    }

    @Override
    public BaseAdapter getContent() {
        return adapter;
    }

    @Override
    public void onNotify(Event event) {
        // The source name is matched ignoring case; a null event is dropped.
        if (event == null || !"RichInContent".equalsIgnoreCase(event.source.name)) {
            return;
        }
        // On success params[0] holds the new row list; on failure params[1] holds the message
        // passed to finishRefreshWithMessage.
        Object[] objs = (Object[]) event.params;
        switch (event.what) {
            case 13: {
                ArrayList<SparseArray<RICNavigation>> datas = (ArrayList<SparseArray<RICNavigation>>) objs[0];
                adapter.setDatas(datas);
                finishRefresh(true);
                break;
            }

            case 14: {
                finishRefreshWithMessage(false, (String) objs[1]);
                break;
            }
        }
    }

}
