/*
 * Abstract base for a tabbed screen with a sticky header above a ViewPager of fragments.
 * Subclasses supply the layout id through createBridge and the GameIdentity, and hand in their
 * tabs through setTabs. initLayout sets the layout and wires the action bar, the pager and the
 * StickyLayout. The nested listener classes each hold this activity and route header scrolls, page
 * changes, indicator taps and edge flings back to it. Tab fragments that implement IStickyContent
 * get the StickyLayout in setTabs; they are then asked whether the header may scroll, and they
 * receive flings that reach the header's edge.
 */
package com.tencent.gamemgc.generalgame.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.component.StickyLayout;
import com.tencent.gamemgc.common.ui.component.ViewPagerIndicator;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

import java.util.List;

public abstract class HomeTabActivity extends MGCHomeBaseActivity implements View.OnClickListener {
    private static final ALog.ALogger LOG3 = new ALog.ALogger(HomeTabActivity.class.getSimpleName());
    private ViewGroup actionBar;
    private View userInfoWrapper;
    private TextView titleView;
    protected ViewPagerIndicator tabIndicator;
    StickyLayout stickyLayout;
    ViewPager viewPager;
    HomeTabAdapter tabAdapter;
    /**
     * Null until setTabs; the indicator titles and the pager pages follow the order of this list.
     */
    List<Tab> tabs;
    /**
     * Updated on every page change; TabsRunnable re-selects it after new tabs are laid out.
     */
    int currentIndex;
    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    protected Handler mainHandler;
    private StickyLayout.OnContentReadyForScrollListener contentReadyListener;
    private StickyLayout.OnScrollListener scrollListener;
    private ViewPager.SimpleOnPageChangeListener pageChangeListener;
    private ViewPagerIndicator.OnTabClickListener tabClickListener;
    private StickyLayout.OnFlingEdgeListener flingEdgeListener;

    /**
     * Layout resource id that initLayout sets as the content view before any view lookup.
     */
    protected abstract int createBridge();

    /**
     * Each listener is created once here and reused for every setTabs call.
     */
    public HomeTabActivity() {
        currentIndex = 0;// 默认选中第0个tab
        mainHandler = new Handler(Looper.getMainLooper());// 创建一个主线程Handler
        contentReadyListener = new ContentReadyListener(this);
        scrollListener = new ScrollListener(this);
        pageChangeListener = new PageChangeListener(this);
        tabClickListener = new TabClickListener(this);
        flingEdgeListener = new FlingEdgeListener(this);
    }

    static StickyLayout.IStickyContent getCurrentStickyContent(ViewPager viewPager) {
        return findStickyContent(viewPager);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // All of the findViewById calls below depend on this layout having been set.
        setContentView(this.createBridge());
        initActionBar();
        initContentViews();
    }

    private void initActionBar() {
        actionBar = (ViewGroup) findViewById(R.id.rl_action_bar);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        findViewById(R.id.action_bar_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_favorite).setOnClickListener(this);
    }

    /**
     * 初始化StickyLayout内的View
     */
    private void initContentViews() {
        userInfoWrapper = findViewById(R.id.fl_userinfo_wrapper);
        tabIndicator = (ViewPagerIndicator) findViewById(R.id.vpi_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_tab_content);
        // 设置监听,提示Tab的选择
        viewPager.setOnPageChangeListener(pageChangeListener);

        stickyLayout = (StickyLayout) findViewById(R.id.snl_scoll_container);
        // 40dp is converted to pixels for this screen's density before it is passed to the
        // StickyLayout.
        stickyLayout.setHeadHeightReversedMaxScrollLength(DeviceUtils.dipToPx(this, 40.0F));

        stickyLayout.setOnScrollListener(scrollListener);

        stickyLayout.setOnContentReadyForScrollListener(contentReadyListener);

    }

    /**
     * f4 is the share of the header still shown: 1 - |yOffset| / maxScrollLength. With a max of
     * 400 and yOffset 100, f4 is 0.75 and the alpha is 0.25. With yOffset 200, f4 is 0.5 and the
     * alpha 0.0 drops to 0 through the 0.1 cut. With yOffset 0 the alpha is 1.
     */
    protected void onHeaderScrolled(float progress, int yOffset) {
        float userInfoAlpha;
        float f2 = Math.abs(yOffset);
        float maxScrollLength = stickyLayout.getMaxScrollLength();

        float f4;
        f4 = 1f - (f2 / maxScrollLength);

        // The sticky state is true only when f4 is exactly 1, which means yOffset is 0.
        if (f4 == 1f) {
            onStickyStateChanged(true);
        } else {
            onStickyStateChanged(false);
        }

        // 初始化actionbar的滚动偏移
        if (maxScrollLength - yOffset < actionBar.getHeight()) {
            int offset = (int) (actionBar.getHeight() - (maxScrollLength - yOffset));
            actionBar.scrollTo(0, offset);
        } else {
            actionBar.scrollTo(0, 0);
        }

        if (f4 == 1F) {
            userInfoAlpha = 1f;
        } else {
            userInfoAlpha = f4 - 0.5f;
            if (userInfoAlpha < 0.1f) {
                userInfoAlpha = 0;
            }
        }

        userInfoWrapper.setAlpha(userInfoAlpha);

    }

    /**
     * Empty hook, called on every header scroll; subclasses may override it to react.
     */
    protected void onStickyStateChanged(boolean isSticked) {

    }

    /**
     * 获取当前的Tab列表.包含每个Tab的ID,标题,展示的Fragment
     * 
     * @return 当前的Tab列表
     */
    protected List<Tab> getTabs() {
        return this.tabs;
    }

    /**
     * 调用前端接口,传入Tab列表.<br>
     * The body of this method calls several UI components so you want to sure this method is invoked in main thread or the UI will behave
     * in strange way during run time.
     * 
     * @param tabs
     *            Tab列表
     */
    protected void setTabs(List<Tab> tabs) {
        // Must run on the main thread, because it changes the indicator, the pager and the
        // StickyLayout.
        this.tabs = tabs;

        String[] tabNames = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            tabNames[i] = tab.getTitle();
        }

        tabIndicator.setTitles(tabNames);
        tabAdapter = new HomeTabAdapter(getSupportFragmentManager(), tabs);

        viewPager.setAdapter(tabAdapter);
        // The tab is re-selected 600 ms later, after the pager has laid out. The runnable does
        // nothing if setTabs has replaced the list in the meantime.
        mainHandler.postDelayed(new TabsRunnable(this, tabs), 600L);
        tabIndicator.setOnTabClickListener(tabClickListener);

        // Each sticky fragment gets the StickyLayout so it can hook its list scrolling to the
        // header.
        bindStickyContent(tabs);

        bindFlingListener();

    }

    private void bindFlingListener() {

        stickyLayout.setOnFlingEdgeListener(flingEdgeListener);
    }

    private void bindStickyContent(List<Tab> tabs) {
        // A null or empty list hands out no StickyLayout.
        if (tabs == null || tabs.size() == 0) {
            return;
        }

        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            Fragment fragment = tab.getFragment();
            // 如果是实现了IStickyContent接口
            if (fragment instanceof StickyLayout.IStickyContent) {
                StickyLayout.IStickyContent sticky = (StickyLayout.IStickyContent) fragment;
                sticky.onAttach2(this.stickyLayout);
            }
        }

    }

    /**
     * 选择展示某个Tab.<br>
     * 如果传入的tabIndex超过取值范围,则展示第0个Tab
     * 
     * @param tabIndex
     *            需要展示的Tab对应的index,取值范围是0<=Tab<=Tab个数-1
     * 
     */
    protected void selectTab(int tabIndex, boolean smoothScroll) {
        // 设置输入tabIndex
        if (tabAdapter == null) {
            // No tabs have been set yet, so there is nothing to select.
            return;
        }

        // Out-of-range indexes fall back to 0: with 3 tabs, index 5 or -1 selects tab 0.
        if (tabIndex < 0 || tabIndex > tabAdapter.getCount() - 1) {
            tabIndex = 0;
        }

        // ViewPager calls onPageSelected only when the page actually changes. indicateTab keeps
        // the indicator right even when the page stays the same.
        viewPager.setCurrentItem(tabIndex, smoothScroll);
        indicateTab(tabIndex);
    }

    /**
     * Refreshes the pager after the tab list changed.
     */
    protected void updateTabs() {
        // Because HomeTabAdapter reports POSITION_UNCHANGED, existing pages keep their fragments;
        // only the page count and new positions are picked up.
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles set before initActionBar has found the title view are dropped.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 指示当前选中了某个Tab,更新UI
     * 
     * @param tabIndex
     *            选中的tab的index
     */
    private void indicateTab(int tabIndex) {
        tabIndicator.setSelectedTab(tabIndex);
    }

    protected static void reportZoneEvent(GameIdentity gameIdentity, int index, int tabId) {
        // Skipped while the subclass has no GameIdentity yet.
        if (gameIdentity != null) {
            ReportZoneEvt.reportTabSelected(gameIdentity.getGameId(), index, tabId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        GameIdentity gameIdentity = getGameIdentity();
        LOG3.debug("onClick:" + gameIdentity);

        // Back reports the click and finishes; search and favorites do nothing until a
        // GameIdentity exists.
        if (id == R.id.action_bar_back) {
            reportBackClick(gameIdentity);
            finish();
        } else if (id == R.id.btn_search) {
            if (gameIdentity != null) {
                InterfaceLayforGameJoy.openSearch(this, gameIdentity.getSybGameAppId());
            }
        } else if (id == R.id.btn_favorite) {
            if (gameIdentity != null) {
                InterfaceLayforGameJoy.openFavorites((Context) this, gameIdentity.getSybGameAppId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every queued post on mainHandler, including pending TabsRunnables and posted load
        // results.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static void reportBackClick(GameIdentity gameIdentity) {
        if (gameIdentity != null) {
            ReportZoneEvt.reportActionBarBack(gameIdentity.getGameId(), true);
        }
    }

    /**
     * Works only with a FragmentStatePagerAdapter. It calls getItem for the current position,
     * which in HomeTabAdapter returns the Tab's own fragment, the same instance that received the
     * StickyLayout. Any other adapter, or a page that is not sticky, gives null.
     */
    private static StickyLayout.IStickyContent findStickyContent(ViewPager viewPager) {
        int currentItem = viewPager.getCurrentItem();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fragmentStatePagerAdapter = (FragmentStatePagerAdapter) adapter;
            Fragment fragment = fragmentStatePagerAdapter.getItem(currentItem);
            if (fragment instanceof StickyLayout.IStickyContent) {
                StickyLayout.IStickyContent content = (StickyLayout.IStickyContent) fragment;
                return content;
            }
        }

        return null;
    }

    /**
     * The header may scroll only while the current page is at its top (or is no sticky page).
     */
    static class ContentReadyListener implements StickyLayout.OnContentReadyForScrollListener {
        private final HomeTabActivity activity;

        ContentReadyListener(HomeTabActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean canScroll() {
            StickyLayout.IStickyContent content = getCurrentStickyContent(activity.viewPager);
            // A page that is not sticky lets the header scroll; otherwise the page's answer
            // decides.
            return content == null || content.clearChildFragmentManager();
        }
    }

    static class ScrollListener implements StickyLayout.OnScrollListener {
        private final HomeTabActivity activity;

        ScrollListener(HomeTabActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrolled(StickyLayout layout, float fraction, int y) {
            activity.onHeaderScrolled(fraction, y);
        }
    }

    /**
     * Moves the indicator with the pager and reports each tab entered.
     */
    static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final HomeTabActivity activity;

        PageChangeListener(HomeTabActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The indicator follows the swipe's partial offset, not just the finished page.
            activity.tabIndicator.onPageScrolled(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            activity.currentIndex = position;
            activity.indicateTab(position);
            // The bounds check keeps a position beyond the tab list from being reported.
            if (activity.tabs != null && position < activity.tabs.size()) {
                reportZoneEvent(activity.getGameIdentity(), position, activity.tabs.get(position).getTagId());
            }
        }
    }

    static class TabClickListener implements ViewPagerIndicator.OnTabClickListener {
        private final HomeTabActivity activity;

        TabClickListener(HomeTabActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabClick(int index) {
            // A tap on the indicator animates the pager to the tab.
            activity.selectTab(index, true);
        }
    }

    /**
     * A fling that reaches the header's edge goes on in the current page.
     */
    static class FlingEdgeListener implements StickyLayout.OnFlingEdgeListener {
        private final HomeTabActivity activity;

        FlingEdgeListener(HomeTabActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFlingEdge(StickyLayout layout, float velocity) {
            StickyLayout.IStickyContent content = getCurrentStickyContent(activity.viewPager);
            // A fling reaching the edge is dropped when the current page is not sticky.
            if (content != null) {
                content.onProgress(velocity);
            }
        }
    }

    /**
     * Shows the selected tab once the pager has laid out the new tabs.
     */
    static class TabsRunnable implements Runnable {
        private final HomeTabActivity activity;
        private final List<Tab> tabs;

        TabsRunnable(HomeTabActivity activity, List<Tab> tabs) {
            this.activity = activity;
            this.tabs = tabs;
        }

        @Override
        public void run() {
            // Compares by reference, so only the runnable for the latest tab list selects a tab.
            if (activity.tabs == tabs) {
                activity.selectTab(activity.currentIndex, false);
            }
        }
    }

}
