/*
 * Drives a banner of topic slides. It builds a news list request from its arguments, fills a
 * looping pager through a NewsGalleryAdapter in topic mode, and hides the whole view while there
 * is nothing to show. onInit sets up in order: layout, context, request proxy, root view, pager,
 * then a first load. Load callbacks post messages to a handler that either rebuilds the adapter
 * from the loaded entries or hides the banner, and host pause and resume stop and restart auto
 * scrolling. A single tap maps the current page back to an entry, reports the click and opens the
 * entry in a web view.
 */
package com.tencent.gamemgc.generalgame.slide;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.autoscrollviewpager.BaseViewpager;
import com.tencent.gamemgc.framework.autoscrollviewpager.PageIndicatorView;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.framework.webview.WebViewActivity;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.ParallelNewsListProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SlidesController extends RefreshableViewController implements RequestListProxy.OnLoadingListener {

    /**
     * Message codes posted to SlidesHandler and matched on msg.what.
     */
    public static final int       NEWS_GALLERY      = 0;
    public static final int       NEWS_GALLERY_EMPTY = 1;
    Context                         context3;
    ViewPager viewPager;

    PageIndicatorView pageIndicator;
    NewsGalleryAdapter              adapter;
    RequestListProxy<NewsEntry>        newsProxy;
    String statKey;

    /**
     * Stays false in this class, so the page indicator stays hidden and disabled.
     */
    private boolean         autoScroll = false;
    private int gameId  = 0;
    private int taId    = 0;
    private AutoScrollPager autoScrollPager;
    View                    rootView;
    GameIdentity        gameIdentity;
    private ZoneTemplateTab    zoneTab;
    private ZoneTemplateModule zoneModule;
    private String             cacheKey;
    long                       zoneId             = 0;
    /**
     * A Handler made without a Looper binds to the looper of the thread creating the controller,
     * so rebuilding and hiding run on that thread.
     */
    private Handler     handler = new SlidesHandler(this);

    @Override
    protected void onInit() {
        super.onInit();

        inflateLayout(R.layout.mgc_topic_slides);
        context3=getContext();

        // Must run after context3 is set, since the proxy is built with it, and before getHost and
        // the refresh below, since it creates newsProxy.
        registerListeners();

        rootView = getView();

        getHost();

        // newsProxy stays null when no game identity is found, and then no load starts.
        if (newsProxy != null) {
            newsProxy.onRefresh(true);
        }

    }

    public void registerListeners() {
        // When present, the arguments are read as identity, tab and module at indexes 0 to 2.
        Object[] arg = getArguments();

        if (arg != null && arg.length > 0) {
            gameIdentity = (GameIdentity) arg[0];
            zoneTab = (ZoneTemplateTab) arg[1];
            zoneModule = (ZoneTemplateModule) arg[2];
        }

        if (gameIdentity != null) {
            gameId = gameIdentity.getGameId();
            // taId and gameId are kept for the properties sent by reportEvent.
            taId = zoneModule.getTagId();

            ParallelNewsListProxy parallelNewsProxy = new ParallelNewsListProxy(context3, gameIdentity);
            parallelNewsProxy.setUseCache(true);
            parallelNewsProxy.setTagId(zoneModule.getTagId());
            newsProxy = parallelNewsProxy;
            // Example: game 7 with tag 3 gives cache key "newsSlides_007_03" and, for a tab named
            // "News", stat key "News_007_03".
            cacheKey = String.format("newsSlides_%03d_%02d", gameIdentity.getGameId(), zoneModule.getTagId());
            statKey = String.format("%s_%03d_%02d", zoneTab.getTabName(), gameIdentity.getGameId(), zoneModule.getTagId());
        } else {
            // no arguments: fall back to the stored game and tag ids
            GameIdentity identity = GameIdentity.findByGameId(gameId);
            if (identity == null) {
                return;
            }
            zoneId = identity.getSybGameAppId();

            ParallelNewsListProxy parallelNewsProxy = new ParallelNewsListProxy(context3, identity);
            parallelNewsProxy.setUseCache(true);
            parallelNewsProxy.setTagId(taId);
            newsProxy = parallelNewsProxy;
            cacheKey = String.format("newsSlides_%03d_%02d", gameId, taId);
            // This path uses a fixed home-page label in the stat key instead of a tab name.
            statKey = String.format("首页_%03d_%02d", gameId, taId);
        }
        // Reached only when a proxy was built, so this controller then receives its load
        // callbacks.
        newsProxy.setLoadingListener(this);
    }

    @Override
    protected void onPause() {
        Log.d("yononony", "fragment-onHostPause");
        super.onPause();
        // Pause stops auto scrolling and resume restarts it, through enterCreated and exitStarted.
        enterCreated();
    }

    @Override
    protected void onResume() {
        Log.d("yononony", "fragment-onHostResume");
        super.onResume();
        exitStarted();
    }

    @Override
    protected void onRefreshStart() {
        // A user refresh reloads with false, unlike the true passed for the first load in onInit.
        if (newsProxy != null) {
            newsProxy.onRefresh(false);
        }
    }

    public void getHost() {
        viewPager = (ViewPager) rootView.findViewById(R.id.news_gallery);

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(context3);
        // The pager spans the screen width at 35% of it in height, e.g. 1080 px wide gives 378 px
        // high.
        layoutParams.height = (int) (layoutParams.width * 0.35);
        viewPager.setLayoutParams(layoutParams);

        // ----- 初始化广告轮播banner ------
        handler.sendEmptyMessage(NEWS_GALLERY_EMPTY);
        pageIndicator = (PageIndicatorView) rootView.findViewById(R.id.pageControl);
        autoScrollPager = new AutoScrollPager(viewPager, pageIndicator);
        adapter = new NewsGalleryAdapter(context3);
        // Mode 1 makes the adapter build topic pages.
        adapter.setMode(1);
        autoScrollPager.setAdapter(adapter);

        if (!autoScroll) {
            pageIndicator.setVisibility(View.INVISIBLE);
            autoScrollPager.setIndicatorEnabled(false);
        }

        ((BaseViewpager) viewPager).setOnSingleTouchListener(new SlidesTouchListener(this));

    }

    /**
     * Sends one analytics event with the given news id, type, index and tab label plus gameId and
     * taId; check true sends the click event and false the display event.
     */
    private void reportEvent(String newsId, String type, String index, String tab, boolean check) {
        Properties args = new Properties();
        // infoId
        args.setProperty("newsId", newsId);
        // 新闻类型
        args.setProperty("type", type);
        // 在列表中的序号
        args.setProperty("index", index);
        // tabId
        args.setProperty("tab", tab);
        // gameid
        args.setProperty("gameid", "" + gameId);
        // taid
        args.setProperty("taid", "" + taId);
        if (check) {
            // 点击
            MtaHelper.trackEventWithProps(MGCMTAEvent.NewsEvent.Sides_check.name(), args);
        } else {
            // 展现
            MtaHelper.trackEventWithProps(MGCMTAEvent.NewsEvent.Sides_display.name(), args);
        }

    }

    /**
     * Rebuilds the banner from the proxy's current items. Each map uses exactly the keys the
     * adapter reads, and sets no "type" key, so topic pages take the untyped branch; Involve
     * becomes the formatted count followed by "人参与".
     */
    final void exitResumed() {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        List<NewsEntry> news = newsProxy.getItems();
        for (int i = 0; i < news.size(); i++) {
            Map<String, Object> mapPrams = new HashMap<String, Object>();
            mapPrams.put("pic_url", news.get(i).getPicUrl());
            mapPrams.put("title", news.get(i).getTitle());
            mapPrams.put("Involve", StringUtils.formatInt(news.get(i).getInvolveNum()) + "人参与");
            data.add(mapPrams);
        }

        if (adapter != null) {
            // ---- 初始化广告轮播banner ------
            adapter = new NewsGalleryAdapter(context3);
            adapter.setMode(1);
            autoScrollPager.setAdapter(adapter);

            adapter.setItems(data);
            adapter.notifyDataSetChanged();

            // With zero or one item the adapter offers at most one page, so scrolling stops; two
            // or more items start it.
            if (data.size() <= 1) {
                autoScrollPager.stopAutoScroll();
                if (autoScroll) {
                    pageIndicator.setVisibility(View.GONE);
                }
            } else {
                autoScrollPager.startAutoScroll();
                if (autoScroll) {
                    pageIndicator.setVisibility(View.VISIBLE);
                }
            }
        }

        if (rootView != null) {
            boolean isNotEmpty = CollectionUtils.isNotEmpty(data);
            // Hides the root when there is no data and shows it otherwise, undoing the hide posted
            // from getHost.
            rootView.setVisibility(!isNotEmpty ? View.GONE : View.VISIBLE);
        }
    }

    public void enterCreated() {
        Log.d("slides", "onPause");
        // The null check covers pause and resume arriving before getHost has built the pager.
        if (autoScrollPager != null) {
            autoScrollPager.stopAutoScroll();
        }
    }

    public void exitStarted() {
        Log.d("slides", "onResume");
        if (autoScrollPager != null) {
            autoScrollPager.startAutoScroll();
        }
    }

    @Override
    public void onLoadSuccess(boolean success, boolean fromCache) {

        // The success and cache flags are not checked; every success posts a rebuild.
        handler.sendEmptyMessage(NEWS_GALLERY);
    }

    @Override
    public void onLoadError(int errorCode, boolean fromCache, String errorTips) {
        // An error hides the banner even if an earlier load had filled it.
        handler.sendEmptyMessage(NEWS_GALLERY_EMPTY);

    }

    /**
     * NEWS_GALLERY shows the loaded items; NEWS_GALLERY_EMPTY hides the banner until items come.
     */
    private static class SlidesHandler extends Handler {
        private final SlidesController controller;

        SlidesHandler(SlidesController controller) {
            this.controller = controller;
        }

        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            switch (msg.what) {
                case NEWS_GALLERY:
                    controller.exitResumed();
                    break;
                case NEWS_GALLERY_EMPTY:
                    if (controller.rootView != null) {
                        controller.rootView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * A tap opens the shown item's article and reports the click.
     */
    private static class SlidesTouchListener implements BaseViewpager.OnSingleTouchListener {
        private final SlidesController controller;

        SlidesTouchListener(SlidesController controller) {
            this.controller = controller;
        }

        @Override
        public void onSingleTouch() {
            // Reads the proxy's list directly, which matches the pages only while it keeps the
            // order used in exitResumed.
            List<NewsEntry> news = controller.newsProxy != null ? controller.newsProxy.getItems() : null;
            if (news == null || news.size() == 0) {
                return;
            }
            // Same wrap as the adapter: page 5 with three entries gives entry 5 % 3 = 2.
            int index = controller.viewPager.getCurrentItem() % news.size();
            NewsEntry entry = news.get(index);
            controller.reportEvent(entry.getId(), String.valueOf(entry.getArticleType()), String.valueOf(index),
                    controller.statKey, true);
            // Opens the entry's article by its id, passing the controller's gameId.
            WebViewActivity.openUrl(controller.context3, entry.getId(), controller.gameId);
        }
    }
}
