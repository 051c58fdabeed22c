/*
 * Shows one list page of a star's home page; the page's content is built from its tabid argument,
 * and the host's sticky header drives its scrolling. initViews reads tabid and uuid, then installs
 * either a video controller and a news controller (tabid 0) or a StarActiveController (any other
 * tabid), and binds the scroll listeners. The host's StickyBridge calls onAttach2 to hand over the
 * layout, asks clearChildFragmentManager whether the layout may scroll, and passes leftover flings
 * to onProgress. Source params arrive from the host or from StarList events and are forwarded to
 * the active controller.
 */
package com.tencent.gamemgc.star.home;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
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
import com.tencent.gamemgc.generalgame.news.NewsController;
import com.tencent.gamemgc.generalgame.video.controller.StarManIndexController;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;

public class StarListModuleFragment extends ListAdapterControllerFragment implements Observer, StickyLayout.IStickyContent {
    static final ALog.ALogger LOG = new ALog.ALogger(StarListModuleFragment.class.getSimpleName());
    private String uuid;
    /**
     * Set by onAttach2. It is null until then, which the sticky binding and the over-scroll
     * listener check.
     */
    StickyLayout stickyLayout;

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    protected void initViews() {
        super.initViews();
        LOG.debug("onCreate");
        // Registers for the same event id as StarHomeActivity; onDestroy removes the observer.
        EventCenter.getInstance().addUIObserver(this, "StarList", -268500992);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without tabid takes the
            // tabid-0 branch.
            int tabId = arguments.getInt("tabid");
            uuid = arguments.getString("uuid");
            GameIdentity gameIdentity = new GameIdentity();
            if (tabId == 0) {
                ZoneTemplateTab tab = new ZoneTemplateTab();
                tab.setTabId(0);
                tab.setTabName("我的文章");
                ZoneTemplateModule module = new ZoneTemplateModule();
                module.setId(620);
                module.setName("视频动态");
                module.setExtra(uuid);
                module.setStyle("");
                //用tagId=16代表明星视频动态
                module.setTagId(16);
                ViewController viewController = new StarManIndexController();
                viewController.setArguments(gameIdentity, tab, module);
                setViewController(viewController);


                tab = new ZoneTemplateTab();
                tab.setTabId(0);
                tab.setTabName("我的文章");
                module = new ZoneTemplateModule();
                module.setId(619);
                module.setName("红人动态");
                module.setExtra(uuid);
                module.setStyle("");
                module.setTagId(19);
                viewController = new NewsController();
                viewController.setArguments(gameIdentity, tab, module);
                setViewController(viewController);
            } else {
                ZoneTemplateTab tab = new ZoneTemplateTab();
                tab.setTabId(1);
                tab.setTabName("私人小窝");
                ZoneTemplateModule module = new ZoneTemplateModule();
                module.setId(621);
                module.setName("私人小窝");
                module.setExtra(uuid);
                module.setStyle("");
                module.setTagId(20);
                // Built with the source values that setSourceParams stored before initViews ran;
                // they may still be null at this point.
                activeController = new StarActiveController();
                activeController.setSourceInfo(sourceId, sourceName, pageTag);
                activeController.setArguments(gameIdentity, tab, module);
                setViewController(activeController);
            }
        }

        bindListeners();
    }

    /**
     * Set only in the non-zero tabid branch and null on tabid-0 pages.
     */
    private StarActiveController activeController;

    private String sourceId;
    private String sourceName;
    private String pageTag;

    /**
     * Uses the same blank check as the activity: a null or blank sourceId changes nothing. Before
     * initViews the values are only stored; after it they also go straight to the controller.
     */
    public void setSourceParams(String sourceId, String sourceName, String pageTag) {
        if (sourceId != null && sourceId.trim().length() > 0) {
            this.sourceId = sourceId;
            this.sourceName = sourceName;
            this.pageTag = pageTag;
            if (activeController != null) {
                activeController.setSourceInfo(sourceId, sourceName, this.pageTag);
            }
        }
    }

    /**
     * StarHomeActivity calls this only on its first page, whose tabid is 1; initViews must have
     * run so that activeController exists.
     */
    public void addFeedItem(FeedItemParcel feedItemParcel) {
        activeController.postFeedItem(feedItemParcel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.error("onDestroy");
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onNotify(Event event) {
        Log.d("cccccc", "event:" + event.params);
        if (event.what == -268500992 && event.params != null && event.params instanceof String) {
            String[] items = ((String) event.params).split("#");
            // Uses the same payload format as StarHomeActivity.onNotify, but this side only takes
            // the source params.
            String starUUID = items != null && items.length > 0 ? items[0] : null;
            String tips = items != null && items.length > 1 ? items[1] : null;
            String pageTag = items != null && items.length > 2 ? items[2] : null;
            String sourceId = items != null && items.length > 3 ? items[3] : null;
            String sourceTab = items != null && items.length > 4 ? items[4] : null;

            // Before initViews sets uuid, every event is ignored.
            if (uuid == null || !uuid.equals(starUUID)) return;
            setSourceParams(sourceId, sourceTab, pageTag);
        }
    }

    private void bindListeners() {
        // Over-scrolling past the list top reopens the sticky header, as handled in
        // ListOverScrollListener.
        getPagingListView().getRefreshableView().setOnListViewOverScrollByListener(new ListOverScrollListener(this));
        bindStickyScroll();
    }

    @Override
    public void onOpen() {
        LOG.info("scrollTop");
        MGCPullToRefreshPagingListView listView = getPagingListView();
        if (listView != null) {
            listView.scrollToTop();
        }
    }


    /**
     * Needs both the list and the layout. It is called from bindListeners and from onAttach2, so
     * whichever of the two runs second makes the binding.
     */
    private void bindStickyScroll() {
        MGCPullToRefreshPagingListView listView = getPagingListView();
        if (listView != null && stickyLayout != null) {
            listView.getRefreshableView().setOnScrollListener(new StickyContentScrollListener(stickyLayout));
        }
    }

    @Override
    public void onAttach2(StickyLayout stickyLayout) {
        this.stickyLayout = stickyLayout;
        bindStickyScroll();
    }

    /**
     * With no list yet this returns false, which StickyBridge passes on as "the layout may not
     * scroll".
     */
    @Override
    public boolean clearChildFragmentManager() {
        MGCPullToRefreshPagingListView listView = getPagingListView();
        if (listView != null) {
            return listView.isReadyForRefresh();
        }
        return false;
    }

    /**
     * The float velocity is truncated to int, e.g. -1834.6 becomes -1834. AbsListView.fling exists
     * only from API 21, so older devices use the list's own startFling.
     */
    @Override
    public void onProgress(float progressY) {
        if (getPagingListView() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0以上处理
                getPagingListView().getRefreshableView().fling((int) progressY);
            } else {
                // 5.0以下老处理
                getPagingListView().getRefreshableView().startFling((int) progressY);
            }
        }
    }

    /**
     * The list ran over its top: the sticky header opens again.
     */
    private static class ListOverScrollListener implements FlingListView.OnListViewTopOverScrollListener {
        private final StarListModuleFragment fragment;

        ListOverScrollListener(StarListModuleFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * A negative deltaY is an over-scroll past the list top; the header scrolls open only if
         * the layout is not already at its top.
         */
        @Override
        public void onOverScrolled(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            if (deltaY < 0 && fragment.stickyLayout != null && !fragment.stickyLayout.isAtTop()) {
                fragment.stickyLayout.smoothScrollToTop();
            }
        }
    }
}
