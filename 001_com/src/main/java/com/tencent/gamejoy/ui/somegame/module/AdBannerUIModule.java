/*
 * Drives a banner area on a page from two adapters. On create it listens for SomeGame events and
 * asks for banners; when the data event arrives, the banner list goes to the slide adapter and the
 * list adapter gets one placeholder row, or none when there are no banners. The error event ends
 * the load as failed, with a message when one is supplied. getContent hands the list adapter to
 * the page.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.business.camp.CampGameManager;
import com.tencent.gamejoy.business.somegame.SomeGameManager;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.SlideView;

import java.util.ArrayList;
import java.util.List;

public class AdBannerUIModule extends UIModule implements Observer {

    /**
     * Holds a single placeholder Integer when banners exist, so the page's list has exactly one
     * row; the banners themselves live in slideAdapter.
     */
    private SafeAdapter<Integer> adapter = new AdBannerListAdapter(this);
    SlideView.SlideViewAdapter slideAdapter = new AdBannerSlideAdapter(this);


    public AdBannerUIModule(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public AdBannerUIModule(BaseActivity act) {
        super(act);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // banner data (7) and banner error (8) events
        EventCenter.getInstance().addUIObserver(this, "SomeGame", 7, 8);
        // The first request goes through CampGameManager, while later loads in loadData go through
        // SomeGameManager; both pass 24.
        CampGameManager.getInstance().getBanners(24);
    }

    @Override
    public void loadData() {
        super.loadData();
        SomeGameManager.getInstance().loadBanners(24);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void receive(Event event) {
        // Observer callbacks are forwarded so the event handling lives in onNotify alone.
        onNotify(event);
    }


    @Override
    public void onNotify(Event ev) {

        if ("SomeGame".equals(ev.source.name)) {
            // Event params are expected to be an Object[] whose layout depends on the event code.
            Object[] params = (Object[]) ev.params;
            switch (ev.what) {
                case 7: {
                    // Example: a list of 3 banners gives the list adapter [1] and one row; a null
                    // or empty list clears it to no rows.
                    List banners = (List) params[0];
                        if (banners != null && banners.size() > 0) {
                            ArrayList<Integer> ads = new ArrayList<Integer>();
                            ads.add(1);
                            adapter.setDatas(ads);
                        } else {
                            adapter.setDatas(new ArrayList<Integer>());
                        }
                        // The slide adapter receives the list as it arrived, even when it is null
                        // or empty.
                        slideAdapter.setItems(banners);
                        // The load counts as successful even when no banners came back.
                        setLoadResult(true);
                }
                break;
                case 8: {
                    // A second parameter, when present, is taken as the error message text;
                    // otherwise the failure is reported without one.
                    if (params != null && params.length > 1) {
                        setLoadResultWithMessage(false, (String) params[1]);
                    } else {
                        setLoadResult(false);
                    }
                }
                break;
            }
        }

    }

}
