/*
 * Loads and shows promotional banners through a MiddleBannerAdapter sized to the screen's pixel
 * width and height. onCreate registers for SomeGame events 13 and 14 and loads cached banners for
 * id 31, and each onResume refreshes the same id through SomeGameManager. Event 14 gives the
 * banner list to the adapter and reports success. Event 13 reports failure, with the message from
 * params[1] when it is present. The module is also the showcase click listener: for clicks at
 * position 4 it opens the banner's action page and sends a report.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.somegame.SomeGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

public class GamePromoteBannerUIModule extends UIModule implements Observer, OnShowcaseElementClickListener {
    private static final String TAG = GamePromoteBannerUIModule.class.getSimpleName();
    private MiddleBannerAdapter adapter;

    @Override
    public void onEvent(Object event) {
        onNotify((Event) event);
    }

    @Override
    public Object getAdapter() {
        return getListAdapter();
    }

    public GamePromoteBannerUIModule(BaseFragment fragment) {
        super(fragment);
    }

    public GamePromoteBannerUIModule(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = getActivity().getResources().getDisplayMetrics();
        // The screen width and height in pixels come from the activity's resources, so onCreate
        // needs the module to be attached to an activity.
        adapter = new MiddleBannerAdapter(this, displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Registration happens before loadCache is called, so an event posted by the cache load
        // can reach this module.
        EventCenter.getInstance().addUIObserver(this, "SomeGame", 13, 14);
        SomeGameManager.getInstance().loadCache(31);
    }

    @Override
    public void onResume() {
        super.onResume();
        SomeGameManager.getInstance().refresh(31);
    }

    public BaseAdapter getListAdapter() {
        return adapter;
    }

    @Override
    public void onNotify(Event event) {
        if ("SomeGame".equals(event.source.name)) {
            Object[] params = (Object[]) event.params;
            switch (event.what) {
                case 14:
                    // The list goes to the adapter even when it is null; only the debug log checks
                    // it.
                    List<BannerInfo> listInfo = (List<BannerInfo>) params[0];
                    adapter.setDatas(listInfo);
                    onNotifySucc(true);
                    if (listInfo != null)
                        DLog.debug(TAG, "EventConstant.SomeGame.WHAT_GET_GAMEPROMOTE_BANNER_SUCCESS>>>" + listInfo.size());
                    break;
                case 13:
                    // The message is passed only when there are at least two params; otherwise
                    // onNotifySucc is called with false and no message.
                    if (params != null && params.length > 1) {
                        onNotifyFailed(false, (String) params[1]);
                    } else {
                        onNotifySucc(false);
                    }
                    break;
            }

        }
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Only position 4 is handled, and other positions do nothing. The banner page opens only
        // when data is non-null and its sAction is non-null, but the report is sent either way.
        switch (position) {
            case 4:
                BannerInfo info = (BannerInfo) data;
                if (info != null && info.sAction != null) {
                    openBannerPage(info.sAction);
                }
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "8");
                break;
        }
    }
}
