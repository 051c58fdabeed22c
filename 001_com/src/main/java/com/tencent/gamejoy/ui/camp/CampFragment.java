/*
 * Builds the camp page: a title bar above a pull-to-refresh list whose content comes from five UI
 * modules. The root view is inflated once and kept, so later onCreateView calls return the same
 * view and the same modules. getUIModules hands the module list to ListModuleFragmentEx. When a
 * load-more attempt completes, the list mode is switched depending on whether more data exists.
 */
package com.tencent.gamejoy.ui.camp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.qqdownloader.GameJoyMainTitleBarLogic;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;
import java.util.List;

public class CampFragment extends ListModuleFragmentEx {
    private PullToRefreshListView listView;
    private View rootView;
    private GameJoyMainTitleBarLogic titleBarLogic;
    private List<UIModule<? extends ListAdapter>> modules;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates everything; later calls reuse rootView, so modules and listeners
        // are created only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_camp, container, false);
            initView(rootView);
            titleBarLogic = new GameJoyMainTitleBarLogic();
            titleBarLogic.initView(getActivity(), rootView.findViewById(R.id.titlebar));
            titleBarLogic.setTitleText(R.string.gamejoy_camp);

            // Modules are added in this order: banner, recent-game title, recent games, hot-game
            // title, hot games.
            modules = new ArrayList<UIModule<? extends ListAdapter>>();
            {
                AdBannerUIModule bm = new AdBannerUIModule(this);
                modules.add(bm);

                RecentGameTitleUIModule rgtm = new RecentGameTitleUIModule(this);
                modules.add(rgtm);

                RecentGameUIModule rgm = new RecentGameUIModule(this);
                modules.add(rgm);

                HotGameTitleUIModule hgtm = new HotGameTitleUIModule(this);
                modules.add(hgtm);

                HotGameUIModule hgm = new HotGameUIModule(this);
                modules.add(hgm);
            }

            // Needs initView to have run above, since listView is assigned there.
            listView.setOnScrollListener(new CampScrollListener(this));
        }

        // A kept root view may still be attached to the container from an earlier call; detaching
        // it avoids returning a view that already has a parent, which Android rejects when the
        // view is added again.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public View getContentView() {
        return listView;
    }

    @Override
    public List<UIModule<? extends ListAdapter>> getUIModules() {
        return modules;
    }

    public void initData() {
    }

    @Override
    public String getPageId() {
        return "3009";
    }

    private void initView(View view) {
        if (null == view)
            return;

        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        // Mode 3 is the starting mode; onLoadMoreComplete later switches between 3 and 1.
        listView.setMode(3);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setWillNotCacheDrawing(true);
        listView.getRefreshableView().setDrawingCacheEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // titleBarLogic exists only after onCreateView has run.
        titleBarLogic.refresh(getActivity(), rootView.findViewById(R.id.titlebar));
    }

    @Override
    public void onLoadMoreComplete(boolean hasMoreData, boolean succeeded, String errMsg) {
        // Only hasMoreData decides the mode; succeeded and errMsg are not read.
        if (hasMoreData) {
            listView.setMode(3);
        } else {
            listView.setMode(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the title bar's chat observer when the fragment is destroyed.
        titleBarLogic.unregisterChatObserver();
    }
}
