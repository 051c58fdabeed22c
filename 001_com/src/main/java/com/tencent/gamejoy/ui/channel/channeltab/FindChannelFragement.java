/*
 * Builds the discover tab as one pull-to-refresh list fed by five modules added in this order: a
 * banner, recommended games, two combined-channel recommendation modules that differ only in
 * recommend type 0 and 1, and a category module. The view and modules are created on the first
 * onCreateView and kept in fields. The base class reaches them through getContentView and
 * getModules.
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
import com.tencent.gamejoy.ui.channel.module.ChannelCategoryModule;
import com.tencent.gamejoy.ui.channel.module.ChannelRecCombineModule;
import com.tencent.gamejoy.ui.channel.module.ChannelRecGameModule;
import com.tencent.gamejoy.ui.channel.module.FindChannelBannerModule;

import java.util.ArrayList;
import java.util.List;

public class FindChannelFragement extends ListModuleFragmentEx{

    private View rootView;
    private PullToRefreshListView listView;
    private List<UIModule< ? extends ListAdapter>> modules;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        // Built once per fragment instance, so the modules and the data they hold are reused when
        // the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_channel_child, viewGroup, false);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);

            // The transparent selector hides the press highlight on rows.
            listView.getRefreshableView().setSelector(android.R.color.transparent);
            listView.getRefreshableView().setWillNotCacheDrawing(true);
            listView.getRefreshableView().setDrawingCacheEnabled(false);
            listView.setMode(1);

            modules = new ArrayList<UIModule< ? extends ListAdapter>>();
            FindChannelBannerModule banner = new FindChannelBannerModule(this);
            modules.add(banner);

            ChannelRecGameModule recGameModule = new ChannelRecGameModule(this);
            modules.add(recGameModule);

            ChannelRecCombineModule recomMoudle = new ChannelRecCombineModule(this);
            // The same module class is used twice, told apart by recommend type 0 here and 1
            // below.
            recomMoudle.setRecommendType(0);
            modules.add(recomMoudle);

            ChannelRecCombineModule watchCombineMoudle = new ChannelRecCombineModule(this);
            watchCombineMoudle.setRecommendType(1);
            modules.add(watchCombineMoudle);

            ChannelCategoryModule channelCatoryModule = new ChannelCategoryModule(this);
            modules.add(channelCatoryModule);
        }

        // The kept view may still sit in its previous parent; a view can have only one parent, so
        // it is detached before being returned.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    /**
     * Both getters return null until onCreateView has run.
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
