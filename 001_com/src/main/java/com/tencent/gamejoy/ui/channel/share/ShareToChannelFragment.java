/*
 * A fragment that shows the share targets as one pull-to-refresh list built from two modules,
 * MyVideoChannelModule and HotVideoChannelModule. The base ListModuleFragmentEx gets the list and
 * the modules through the two overrides below.
 */
package com.tencent.gamejoy.ui.channel.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.share.module.HotVideoChannelModule;
import com.tencent.gamejoy.ui.channel.share.module.MyVideoChannelModule;

import java.util.ArrayList;
import java.util.List;

public class ShareToChannelFragment extends ListModuleFragmentEx {

    private View rootView;
    private PullToRefreshListView listView;
    private List<UIModule<? extends ListAdapter>> modules;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view and modules are built once per fragment instance, and later calls return the
        // same root view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_share_to_channel,
                    container, false);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
            listView.setMode(3);
            listView.getRefreshableView().setSelector(android.R.color.transparent);
            listView.getRefreshableView().setWillNotCacheDrawing(true);
            listView.getRefreshableView().setDrawingCacheEnabled(false);
            // The list starts in the refreshing state before any module has loaded.
            listView.setRefreshing(true);
            modules = new ArrayList<UIModule<? extends ListAdapter>>();
            MyVideoChannelModule myModule = new MyVideoChannelModule(this);
            modules.add(myModule);
            HotVideoChannelModule hotModule = new HotVideoChannelModule(this);
            modules.add(hotModule);
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public View getModuleListView() {
        return listView;
    }

    @Override
    public List<UIModule<? extends ListAdapter>> getModules() {
        return modules;
    }

}
