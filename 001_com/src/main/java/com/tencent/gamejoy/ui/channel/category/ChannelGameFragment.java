/*
 * Fragment for the game channel tab, set up the same way as the combined tab but driven by a
 * ChannelGameModule. It inflates its layout and creates its one module on the first onCreateView
 * only, then hands back the cached view each time after that. The list's mode follows the hasMore
 * flag passed to updateLoadMode.
 */
package com.tencent.gamejoy.ui.channel.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.category.module.ChannelGameModule;

import java.util.ArrayList;
import java.util.List;

public class ChannelGameFragment extends ListModuleFragmentEx {

    private View rootView;
    private PullToRefreshListView listView;
    private List<UIModule<? extends ListAdapter>> modules;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Later calls skip this block, so modules always holds exactly the one game module created
        // here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_channel_categroy, container, false);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
            listView.setMode(3);
            // The list shows no selection highlight and keeps no drawing cache.
            listView.getRefreshableView().setSelector(android.R.color.transparent);
            listView.getRefreshableView().setWillNotCacheDrawing(true);
            listView.getRefreshableView().setDrawingCacheEnabled(false);

            modules = new ArrayList<UIModule<? extends ListAdapter>>();
            ChannelGameModule gameModule = new ChannelGameModule(this);
            modules.add(gameModule);
        }

        // The cached view is removed from any previous parent, because adding a view that already
        // has a parent throws.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public View getContentView() {
        return listView;
    }

    @Override
    public List<UIModule<? extends ListAdapter>> getModules() {
        return modules;
    }

    @Override
    public void clearData() {

    }

    @Override
    public void updateLoadMode(boolean hasMore, boolean isFirst, String reason) {
        // Mode 3 is restored while pages remain; once hasMore is false the list drops to mode 1.
        if (hasMore) {
            listView.setMode(3);
        } else {
            listView.setMode(1);
        }

    }

    @Override
    public String getPageId() {
        return "3009";
    }

}
