/*
 * Hosts a new-game zone page whose tabs come from a zone template loaded for the id in the
 * "SYB_GAME_ID_KEY" extra. onCreate binds the views and calls loadZoneTemplate. The template
 * listener builds tabs with ZoneTemplateTabFactory, fills the ViewPager through HomeTabAdapter and
 * shows the content; errors show a view that retries when tapped. About 600 ms after the tabs are
 * set, the tab named by the "tab_tag_id" extra is selected and any "LAUNCH_SCHEME" extra is
 * handled. All delayed work runs on one main-thread Handler, which onDestroy clears.
 */
package com.tencent.gamemgc.generalgame.newgame;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.JumpMGC;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.HomeTabAdapter;
import com.tencent.gamemgc.generalgame.home.SimpleViewPagerIndicator;
import com.tencent.gamemgc.generalgame.home.Tab;
import com.tencent.gamemgc.generalgame.home.ZoneTemplateTabFactory;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplate;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateManager;
import com.tencent.gamemgc.model.report.MtaReportUtils;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

import java.util.List;

/**
 * 新游专区页面
 */
public class NewGameHomeActivity extends MGCActivity implements View.OnClickListener {

    static final ALog.ALogger log = new ALog.ALogger(NewGameHomeActivity.class.getSimpleName());

    SimpleViewPagerIndicator tabIndicator;  ///< tab标签 view
    ViewPager viewPager;       ///< 分页view
    HorizontalScrollView scrollView;        ///< 横向滚动view
    /**
     * The list from the latest setupTabs call; TabsInitRunnable compares against it to ignore
     * stale runs.
     */
    List<Tab> tabs;
    HomeTabAdapter tabAdapter;
    int tabIndex = 0;    ///< 指定当前标签
    private TextView titleView;      ///< 标题View
    private View contentView;        ///< 内容view
    private View errorView;         ///< 错误view
    private GameIdentity gameIdentity;   ///< 标识
    private View dividerLine;        ///< 线
    /**
     * Bound to the main looper. The scroll, init and select runnables are all posted here, so
     * onDestroy can drop them with a single call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new TabPageChangeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadZoneTemplate();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        setContentView(R.layout.mgc_new_game_home_activity);
        contentView = findViewById(R.id.ll_content);
        errorView = findViewById(R.id.ll_load_error);
        findViewById(R.id.action_bar_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
        tabIndicator = (SimpleViewPagerIndicator) findViewById(R.id.vpi_tab);
        dividerLine = findViewById(R.id.divider_line);
        viewPager = (ViewPager) findViewById(R.id.vp_tab_content);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }


    /**
     * 选择标签
     *
     * @param tabIndex 标签索引
     */
    private void selectTab(int tabIndex) {
        tabIndicator.selectTab(tabIndex);
        // Only strips with more than five tabs are scrolled. With six tabs, for example, the strip
        // scrolls to the selected tab's left edge after 50 ms; with five or fewer, nothing
        // scrolls.
        if (tabIndicator.getTabCount() > 5) {
            handler.postDelayed(new TabScrollRunnable(this, tabIndex), 50);
        }
    }

    /**
     * 加载专区模板
     */
    private void loadZoneTemplate() {
        String sybGameAppId = getSybGameId();
        // A null or empty id shows the error view straight away and sends no request.
        if (TextUtils.isEmpty(sybGameAppId)) {
            showError("游戏ID为空");
        } else {
            boolean newCacheUsed = ZoneTemplateManager.getInstance(this)
                    .requestZoneTemplate(sybGameAppId, true, new ZoneTemplateLoadListener(this));
            // When requestZoneTemplate returns false, the content is hidden and the loading dialog
            // shown until showContent or showError dismisses it. When it returns true, the current
            // views stay as they are.
            if (!newCacheUsed) {
                showLoading();
            }
        }
    }

    /**
     * 获取跳转时的gameid
     *
     * @return gameId
     */
    protected String getSybGameId() {
        // Returns null when the intent lacks the extra, and loadZoneTemplate treats that the same
        // as empty.
        String gameId = getIntent().getStringExtra("SYB_GAME_ID_KEY");
        log.debug("SybGameID:" + gameId);
        return gameId;
    }

    final GameIdentity getGameIdentity() {
        return this.gameIdentity;
    }

    /**
     * 专区模板加载完成
     *
     * @param zoneTemplate 专区模板
     */
    private void onZoneTemplateLoaded(ZoneTemplate zoneTemplate) {
        // Replaced on every successful load. Before the first load it is null, and reportZoneShow
        // and reportZoneClick send nothing in that state.
        this.gameIdentity = ZoneTemplateManager.toGameIdentity(zoneTemplate);
        if (null != titleView) {
            titleView.setText("新游资讯");
        }

        List<Tab> tabs = ZoneTemplateTabFactory.createTabs(zoneTemplate, this.gameIdentity, true);
        log.debug("mTabs:" + tabs.size());
        // An empty tab list leaves the pager and indicator unchanged, though the listener still
        // calls showContent afterwards.
        if (!(tabs.size() == 0)) {
            setupTabs(tabs);
        }
    }


    /**
     * 设置标签
     *
     * @param tabs 标签集合
     */
    protected void setupTabs(List<Tab> tabs) {
        this.tabs = tabs;
        String[] tabTitles = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            tabTitles[i] = tabs.get(i).getTitle();
        }
        tabIndicator.setTitles(tabTitles);
        // A single tab hides the indicator and shows the divider line in its place; two or more
        // tabs show the indicator and hide the line.
        if (tabs.size() == 1) {
            if (tabIndicator.getVisibility() != View.GONE) {
                tabIndicator.setVisibility(View.GONE);
            }
            if (dividerLine.getVisibility() != View.VISIBLE) {
                dividerLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabIndicator.getVisibility() != View.VISIBLE) {
                tabIndicator.setVisibility(View.VISIBLE);
            }
            if (dividerLine.getVisibility() != View.GONE) {
                dividerLine.setVisibility(View.GONE);
            }
        }
        tabAdapter = new HomeTabAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(tabAdapter);
        // Selection waits 600 ms. If setupTabs runs again before then, the older runnable sees a
        // different list and does nothing.
        handler.postDelayed(new TabsInitRunnable(this, tabs), 600);
        tabIndicator.setOnTabClickListener(new TabClickListener(this));

    }

    /**
     * initTabSelection only posts the selection, so the launch scheme is handled before the tab is
     * actually selected.
     */
    final void applyLaunchState() {
        initTabSelection();
        handleLaunchScheme();
    }

    private void handleLaunchScheme() {
        if (getIntent() != null) {
            String scheme = getIntent().getStringExtra("LAUNCH_SCHEME");
            if (scheme != null) {
                JumpMGC.JumpMGCScheme.handleScheme(this, Uri.parse(scheme));
            }
        }
    }

    private void initTabSelection() {
        // Without the extra, tag id 0 is searched for, and with no match index 0 is used. The loop
        // keeps the last match: for example, tags [3, 5, 5] with extra 5 give index 2.
        int tabTagId = 0;
        if (getIntent() != null) {
            tabTagId = getIntent().getIntExtra("tab_tag_id", 0);
        }
        int tabIndex = 0;
        List<Tab> tabList = tabs;
        if (null != tabList) {
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getTagId() == tabTagId) {
                    tabIndex = i;
                }
            }
        }

        GameIdentity gameIdentity = getGameIdentity();
        log.info("initTabGameIdentity:" + gameIdentity + ", " + getClass().getSimpleName());
        // The show report is sent now, before the posted selection runs.
        reportZoneShow(getGameIdentity(), tabIndex, tabTagId);
        handler.post(new TabSelectRunnable(this, tabIndex));
    }


    /**
     * ensureAutoScrolling is ViewPager's smooth-scroll flag: true for taps, false for the initial
     * selection. Before any adapter exists, nothing happens.
     */
    protected void selectTabPage(int tabIndex, boolean ensureAutoScrolling) {
        if (null != tabAdapter) {
            // Out-of-range indexes fall back to 0. For example, index 4 with three pages selects
            // page 0, and so does -1.
            if (tabIndex < 0 || tabIndex > tabAdapter.getCount() - 1) {
                tabIndex = 0;
            }
            viewPager.setCurrentItem(tabIndex, ensureAutoScrolling);
            tabIndicator.selectTab(tabIndex);
        }
    }

    final void showContent() {
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
        hideLoading();
    }

    protected void showError(String detailError) {
        if (errorView.getVisibility() != View.VISIBLE) {
            log.error("showError vgLoadError setVisiblity VISIBLE");
            errorView.setVisibility(View.VISIBLE);
            // Making a ViewStub visible inflates its layout in its place, so the field is looked
            // up again by the same id before the click listener is set.
            if (errorView instanceof ViewStub) {
                errorView = findViewById(R.id.ll_load_error);
            }
            errorView.setOnClickListener(this);
        }
        // The label changes only for a non-empty message, which gets ", 点击重试" appended; an empty
        // message keeps the previous text.
        if (!TextUtils.isEmpty(detailError)) {
            ((TextView) findViewById(R.id.tv_error_label)).setText(detailError + ", 点击重试");
        }

        hideLoading();
    }

    private void showLoading() {
        // INVISIBLE rather than GONE, so the content keeps its layout space while loading.
        if (contentView.getVisibility() != View.INVISIBLE) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
        LoadingUtils.showLoading(this, "玩命加载中...");
    }

    protected void hideLoading() {
        if (!isFinishing()) {
            LoadingUtils.dismissLoading();
        }
    }

    /**
     * Sends nothing while the identity is null, which is the case before the first template
     * arrives.
     */
    protected static void reportZoneShow(GameIdentity gameIdentity, int index, int tagId) {
        if (null != gameIdentity) {
            ReportZoneEvt.reportTabSelected(gameIdentity.getGameId(), index, tagId);
        }
    }


    private static void reportZoneClick(GameIdentity gameIdentity) {
        if (null != gameIdentity) {
            ReportZoneEvt.reportActionBarBack(gameIdentity.getGameId(), true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back reports the click and closes the activity. A tap on the error view reruns
        // loadZoneTemplate, which may show the loading state again.
        if (id == R.id.action_bar_back) {
            reportZoneClick(getGameIdentity());
            finish();

        } else if (id == R.id.ll_load_error) {
            log.info("reload");
            loadZoneTemplate();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending scroll, init and select runnable so that none of them touches the
        // views after destruction.
        handler.removeCallbacksAndMessages(null);
        MtaReportUtils.endZoneEvent(getGameIdentity());
    }

    /**
     * Moves the indicator with the pager and reports each tab shown.
     */
    static class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final NewGameHomeActivity activity;

        TabPageChangeListener(NewGameHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager passes the left page and the fraction shown; halfway between pages 1 and
            // 2, for example, gives position 1 and offset 0.5.
            activity.tabIndicator.setPageOffset(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            activity.tabIndex = position;
            activity.selectTab(position);
            // The bounds check keeps a page beyond the tab list from being reported.
            if (activity.tabs != null && position < activity.tabs.size()) {
                reportZoneShow(activity.getGameIdentity(), position, activity.tabs.get(position).getTagId());
            }
        }
    }

    /**
     * Scrolls the tab strip so that the selected tab is in view.
     */
    static class TabScrollRunnable implements Runnable {
        private final NewGameHomeActivity activity;
        private final int tabIndex;

        TabScrollRunnable(NewGameHomeActivity activity, int tabIndex) {
            this.activity = activity;
            this.tabIndex = tabIndex;
        }

        @Override
        public void run() {
            View tab = activity.tabIndicator.getTabView(tabIndex);
            // When the indicator gives no view for the index, the strip is not scrolled.
            if (tab != null) {
                activity.scrollView.smoothScrollTo(tab.getLeft(), 0);
            }
        }
    }

    static class ZoneTemplateLoadListener implements ZoneTemplateManager.OnRequestZoneTemplateListener {
        private final NewGameHomeActivity activity;

        ZoneTemplateLoadListener(NewGameHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ZoneTemplate zoneTemplate) {
            activity.onZoneTemplateLoaded(zoneTemplate);
            // Runs after every template answer, including one that produced no tabs.
            activity.showContent();
        }

        @Override
        public void onError(BaseError error) {
            log.error("requestZoneTemplate error:" + error);
            // The error's display message becomes the error label, followed by the retry hint.
            activity.showError(error.getDisplayMessage());
        }
    }

    /**
     * Picks the first tab and handles the launch scheme once the pager has the new tabs.
     */
    static class TabsInitRunnable implements Runnable {
        private final NewGameHomeActivity activity;
        private final List<Tab> tabs;

        TabsInitRunnable(NewGameHomeActivity activity, List<Tab> tabs) {
            this.activity = activity;
            this.tabs = tabs;
        }

        @Override
        public void run() {
            // Identity comparison, not equals: only the exact list from the setupTabs call that
            // posted this runnable counts.
            if (activity.tabs == tabs) {
                activity.applyLaunchState();
            }
        }
    }

    static class TabClickListener implements SimpleViewPagerIndicator.OnTabClickListener {
        private final NewGameHomeActivity activity;

        TabClickListener(NewGameHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabClick(int index) {
            // Taps scroll the pager smoothly; the indicator is set to the same index whether or
            // not it was in range.
            activity.selectTabPage(index, true);
        }
    }

    static class TabSelectRunnable implements Runnable {
        private final NewGameHomeActivity activity;
        private final int tabIndex;

        TabSelectRunnable(NewGameHomeActivity activity, int tabIndex) {
            this.activity = activity;
            this.tabIndex = tabIndex;
        }

        @Override
        public void run() {
            // No smooth scroll, so the chosen page appears at once.
            activity.selectTabPage(tabIndex, false);
        }
    }
}
