/*
 * Builds the hot-topic tab as a pull-to-refresh list backed by a single ChannelHotTopicModule. The
 * view and module list are created on the first onCreateView and reused afterwards. The base class
 * obtains them through getContentView and getModules.
 */
package com.tencent.gamejoy.ui.channel.channeltab;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.module.ChannelHotTopicModule;

import java.util.ArrayList;
import java.util.List;

public class HotChannelInfoFragement extends ListModuleFragmentEx{

    private View rootView;
    private PullToRefreshListView listView;
    private List<UIModule< ? extends ListAdapter>> modules;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        // Created only once, so the module and its loaded data outlive later onCreateView calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_channel_child, viewGroup, false);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
            
            // The transparent selector removes the press highlight.
            listView.getRefreshableView().setSelector(android.R.color.transparent);
            listView.getRefreshableView().setWillNotCacheDrawing(true);
            listView.getRefreshableView().setDrawingCacheEnabled(false);
            
            listView.setAutoLoadMore(true, 4);
            listView.setMode(3);

            modules = new ArrayList<UIModule< ? extends ListAdapter>>();
            ChannelHotTopicModule channelHotModule = new ChannelHotTopicModule(this);
            modules.add(channelHotModule);
        }

        // Detaches the reused view from its old parent, since a view cannot be added to a second
        // parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        
        return rootView;
    }

    /**
     * Returns null if called before onCreateView.
     */
    @NonNull
    @Override
    public View getContentView() {
        return listView;
    }

    @NonNull
    @Override
    public List<UIModule< ? extends ListAdapter>> getModules() {
        return modules;
    }

}
