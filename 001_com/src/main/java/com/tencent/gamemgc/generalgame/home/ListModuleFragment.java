/*
 * A tab page that builds a list from a ZoneTemplateTab's modules and takes part in
 * HomeTabActivity's sticky-header scrolling. The bundle supplies "tab", "gameIdentity" and
 * "isZone". Each module becomes a ViewController from ZoneTemplateModuleFactory, and module types
 * the factory does not know are logged and skipped. attachStickyScroll is called from both
 * initViews and onAttach2, and it acts only once both the list and the StickyLayout exist, so the
 * order of those two calls does not matter. The list tells the header whether it may scroll, takes
 * flings passed down from the header, and scrolls the header back to its top when a fling runs
 * into the list's top.
 */
package com.tencent.gamemgc.generalgame.home;

import android.os.Build;
import android.os.Bundle;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.viewcontroller.ListAdapterControllerFragment;
import com.tencent.gamemgc.common.ui.component.StickyContentScrollListener;
import com.tencent.gamemgc.common.ui.component.StickyLayout;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.FlingListView;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;

import java.util.ArrayList;

public class ListModuleFragment extends ListAdapterControllerFragment implements StickyLayout.IStickyContent {
    static final ALog.ALogger LOG = new ALog.ALogger(ListModuleFragment.class.getSimpleName());

    /**
     * Null until onAttach2; the scroll and overscroll code checks for it before use.
     */
    StickyLayout stickyLayout;

    @Override
    protected void initViews() {
        super.initViews();
        LOG.debug("onCreate");
        Bundle args = getArguments();
        // Without arguments or a tab definition, no modules are added, but the scroll listeners
        // are still set.
        if (args != null) {
            ZoneTemplateTab tabDefine = (ZoneTemplateTab) args.getSerializable("tab");
            GameIdentity gameIdentity = (GameIdentity) args.getSerializable("gameIdentity");
            boolean isZone = args.getBoolean("isZone");
            if (tabDefine != null) {
                addModules(tabDefine, gameIdentity, isZone);
            }
        }
        initScrollListeners();
    }

    private void addModules(ZoneTemplateTab tabDefine, GameIdentity gameIdentity, boolean isZone) {
        ArrayList<ZoneTemplateModule> moduleDefs = tabDefine.getModules();
        if (moduleDefs != null) {
            for (int i = 0; i < moduleDefs.size(); i++) {
                ZoneTemplateModule def = moduleDefs.get(i);
                ViewController c = createController(def);
                if (c != null) {
                    // Each recognised module's controller gets the game identity, the tab, its own
                    // module definition and the isZone flag.
                    c.setArguments(gameIdentity, tabDefine, def, Boolean.valueOf(isZone));
                    setViewController(c);
                } else {
                    LOG.error("module type " + def.getType() + " is unrecognizable!");
                }

            }
        }
    }

    private ViewController createController(ZoneTemplateModule def) {
        return ZoneTemplateModuleFactory.createController(def);
    }

    private void initScrollListeners() {
        // The overscroll listener is set before attachStickyScroll, so top flings reach the header
        // even if no StickyLayout is attached yet.
        this.getPagingListView().getRefreshableView().setOnListViewOverScrollByListener(new OverScrollListener(this));
        attachStickyScroll();
    }

    @Override
    public void onOpen() {
        LOG.info("scrollTop");
        MGCPullToRefreshPagingListView pageList = getPagingListView();
        if (pageList != null) {
            // Showing the tab jumps the list back to its first item.
            pageList.getRefreshableView().setSelection(0);
        }
    }

    private void attachStickyScroll() {
        MGCPullToRefreshPagingListView refreshList = getPagingListView();
        if (refreshList != null && stickyLayout != null) {
            StickyContentScrollListener stickyContentScrollListener = new StickyContentScrollListener(stickyLayout);

            refreshList.getRefreshableView().setOnScrollListener(stickyContentScrollListener);
        }

    }

    @Override
    public void onAttach2(StickyLayout stickyLayout) {
        this.stickyLayout = stickyLayout;
        attachStickyScroll();
    }

    @Override
    public boolean clearChildFragmentManager() {
        boolean overrided = false;
        MGCPullToRefreshPagingListView refreshList = getPagingListView();
        if (refreshList != null) {
            overrided = refreshList.isReadyForRefresh();
        }
        return overrided;
    }

    @Override
    public void onProgress(float velocity) {
        if (getPagingListView() != null) {
            // ListView.fling exists from API 21; older devices use startFling on the refreshable
            // list. The velocity is truncated to an int.
            if (Build.VERSION.SDK_INT >= 21) {
                getPagingListView().getRefreshableView().fling((int) velocity);
            } else {
                getPagingListView().getRefreshableView().startFling((int) velocity);
            }
        }

    }

    /**
     * A fling that runs into the top of the list opens the sticky header above it.
     */
    static class OverScrollListener implements FlingListView.OnListViewTopOverScrollListener {
        private final ListModuleFragment fragment;

        OverScrollListener(ListModuleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onOverScrolled(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // Only non-touch overscroll, such as a fling, moving upward (deltaY < 0) scrolls the
            // header to its top; dragging past the top does nothing here.
            if (!isTouchEvent && deltaY < 0 && fragment.stickyLayout != null) {
                fragment.stickyLayout.smoothScrollToTop();
            }
        }
    }

}
