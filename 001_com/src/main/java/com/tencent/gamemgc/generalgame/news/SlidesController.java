/*
 * Shows a carousel of news entries for one game module, loaded through a ParallelNewsListProxy.
 * onCreate builds the proxy in initData, sizes the pager and installs a first adapter in
 * initViews, then starts a load. The proxy reports back through onLoadFinished or onLoadError.
 * Both post to the handler, which rebuilds the slides from the proxy's current data in refreshNews
 * on the handler's thread. Taps report a click event for the entry under the current page.
 */
package com.tencent.gamemgc.generalgame.news;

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
import com.tencent.gamemgc.common.util.TextViewUtil;
import com.tencent.gamemgc.framework.autoscrollviewpager.BaseViewpager;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateTab;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.ParallelNewsListProxy;
import com.tencent.gamemgc.mt2.slides.AutoScrollPager;
import com.tencent.gamemgc.mt2.slides.NewsGalleryAdapter;
import com.tencent.gamemgc.mt2.slides.PageControlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 入口控制器,展示轮播图
 */
public class SlidesController extends RefreshableViewController implements RequestListProxy.OnLoadingListener {

    Context context;
    /** 图片轮播器 */
    ViewPager viewPager;
    /** 自动轮播容器 */
    private AutoScrollPager autoScrollPager;
    /** 控制器view */
    View contentView;
    /** 轮播圆点 */
    PageControlView pageControl;
    /** 轮播器Adapter */
    NewsGalleryAdapter galleryAdapter;

    private String cacheKey;
    String tabKey;

    /** 参数列表数据([0]-->[gameIdentity];[1]-->[zoneTab];[2]-->[zoneModule];) */
    GameIdentity gameIdentity;
    private ZoneTemplateTab zoneTab;
    private ZoneTemplateModule zoneModule;
    /**
     * Null when no identity can be found; every use in this class checks for that.
     */
    RequestListProxy<NewsEntry> newsProxy;

    /**
     * Never set to true in this class, so the dots stay hidden, auto scroll is disabled in
     * initViews and the dot branches of refreshNews do not run.
     */
    private boolean showPageControl = false;// 不显示小圆点
    private int gameId = 0; // 游戏id
    private int taId = 0; // 模块编号
    long identityId = 0;

    /**
     * The message's what is ignored: every message, from initViews or either load callback,
     * rebuilds the slides from the proxy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshNews();
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.mgc_topic_slides);// 布局
        context = getContext();
        // 初始化数据
        initData();
        // 初始化控件
        contentView = getContentView();
        initViews();
        // 加载数据
        if (newsProxy != null) {
            newsProxy.load(true);
        }
    }

    public void initData() {

        Object[] args = getArgs();
        if (args != null && args.length > 0) {
            gameIdentity = (GameIdentity) args[0];
            zoneTab = (ZoneTemplateTab) args[1];
            zoneModule = (ZoneTemplateModule) args[2];
        }
        // With an identity from args the proxy uses it directly. Otherwise one is looked up from
        // gameId, which is still 0 here because only the identity branch sets it.
        if (gameIdentity != null) {
            gameId = gameIdentity.getGameId();
            taId = zoneModule.getModuleId();
            ParallelNewsListProxy parallelNewsListProxy = new ParallelNewsListProxy(context, gameIdentity);
            parallelNewsListProxy.setParallel(true);
            parallelNewsListProxy.setModuleId(zoneModule.getModuleId());
            newsProxy = parallelNewsListProxy;
            // Keys are zero-padded: game 12 with module 3 gives newsSlides_012_03 and <tab
            // name>_012_03.
            cacheKey = String.format("newsSlides_%03d_%02d", gameIdentity.getGameId(), zoneModule.getModuleId());
            tabKey = String.format("%s_%03d_%02d", zoneTab.getName(), gameIdentity.getGameId(), zoneModule.getModuleId());
        } else {
            GameIdentity identity = GameIdentity.fromGameId(gameId);
            if (identity == null) {
                // Without an identity the method returns before creating the proxy or setting the
                // listener, leaving newsProxy null.
                return;
            }
            identityId = identity.getIdentityId();
            ParallelNewsListProxy parallelNewsListProxy = new ParallelNewsListProxy(context, identity);
            parallelNewsListProxy.setParallel(true);
            parallelNewsListProxy.setModuleId(taId);
            newsProxy = parallelNewsListProxy;
            cacheKey = String.format("newsSlides_%03d_%02d", gameId, taId);
            tabKey = String.format("首页_%03d_%02d", gameId, taId);
        }
        // Registering this controller routes load results to onLoadFinished and onLoadError.
        newsProxy.setOnLoadingListener(this);
    }

    @Override
    protected void onHostPause() {// 停止轮播
        Log.d("yononony", "fragment-onHostPause");
        super.onHostPause();
        stopAutoScroll();
    }

    @Override
    protected void onHostResume() {// 开始轮播
        Log.d("yononony", "fragment-onHostResume");
        super.onHostResume();
        startAutoScroll();
    }

    @Override
    protected void onRefresh() {// 刷新
        if (newsProxy != null) {
            newsProxy.load(false);
        }
    }

    public void initViews() {
        // 图片轮播器
        viewPager = (ViewPager) contentView.findViewById(R.id.news_gallery);
        // 动态设置比例
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(context);
        // Full screen width with 0.35 of it as height; a 1080 px screen gives a 378 px pager.
        layoutParams.height = (int) (layoutParams.width * 0.35);// 高宽比2.86
        viewPager.setLayoutParams(layoutParams);// 修改比例
        // Because the handler acts on any message, this queues a refreshNews that runs on a later
        // pass of its looper. That pass shows whatever the proxy holds then and hides the view if
        // it is empty.
        handler.sendEmptyMessage(1);
        // 小圆点
        pageControl = (PageControlView) contentView.findViewById(R.id.pageControl);
        // 初始化 自动轮播器
        autoScrollPager = new AutoScrollPager(viewPager, pageControl);
        // 初始化Adapter
        galleryAdapter = new NewsGalleryAdapter(context);
        galleryAdapter.setImageStyle(1);
        autoScrollPager.setAdapter(galleryAdapter);
        if (!showPageControl) {
            pageControl.setVisibility(View.INVISIBLE);
            autoScrollPager.setAutoScroll(false);
        }
        // 监听页面点击
        BaseViewpager baseViewPager = (BaseViewpager) viewPager;
        baseViewPager.setOnSingleTouchListener(new BaseViewpager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                if (newsProxy == null) {
                    return;
                }
                // Folds the pager item onto the adapter's data count, so item 5 with 2 entries is
                // entry 1; the entry is read from the proxy only if that index is in range.
                int index = viewPager.getCurrentItem() % (galleryAdapter.getDataCount());// 获取对应的下标
                if (newsProxy.getData().size() > index) {
                    NewsEntry newsEntry = newsProxy.getData().get(index);
                    // Reports the entry's title as newsId, gametab or mytab depending on whether
                    // an identity came from args, and a 1-based position.
                    reportNewsEvent(newsEntry.getTitle(), gameIdentity != null ? "gametab" : "mytab", "" + (index + 1), tabKey, true);
                }
            }
        });
    }

    private void reportNewsEvent(String newsId, String type, String index, String tab, boolean isCheck) {
        Properties properties = new Properties();
        properties.setProperty("newsId", newsId);
        properties.setProperty("type", type);
        properties.setProperty("index", index);
        properties.setProperty("tab", tab);
        properties.setProperty("gameid", "" + gameId);
        properties.setProperty("taid", "" + taId);
        // isCheck selects the click event rather than the display event; the only call here passes
        // true.
        if (isCheck) {
            MtaHelper.trackCustomEvent(MGCMTAEvent.NewsEvent.Sides_check.name(), properties);
        } else {
            MtaHelper.trackCustomEvent(MGCMTAEvent.NewsEvent.Sides_display.name(), properties);
        }
    }

    final void refreshNews() {
        List<Map<String, Object>> datas = new ArrayList<>();
        List<NewsEntry> newsEntries = newsProxy != null ? newsProxy.getData() : new ArrayList<NewsEntry>();
        for (int i = 0; i < newsEntries.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("pic_url", newsEntries.get(i).getPicUrl());
            map.put("title", newsEntries.get(i).getTitle());
            // Participant text is built from the entry's involve number via
            // TextViewUtil.formatCount. No type key is set, so every slide uses the adapter's
            // default handling.
            map.put("Involve", TextViewUtil.formatCount(newsEntries.get(i).getInvolveNum()) + "人参与");
            datas.add(map);
        }
        if (galleryAdapter != null) {
            // A fresh adapter replaces the old one on each refresh; the null check only skips this
            // before initViews has run.
            galleryAdapter = new NewsGalleryAdapter(context);
            galleryAdapter.setImageStyle(1);
            autoScrollPager.setAdapter(galleryAdapter);
            galleryAdapter.setData(datas);
            galleryAdapter.notifyDataSetChanged();
            // Zero or one entry stops auto scrolling; more entries restart it.
            if (datas.size() <= 1) {// 如果只有一张图，就不需要滚动
                autoScrollPager.stopAutoScroll();
                if (showPageControl) {
                    pageControl.setVisibility(View.GONE);
                }
            } else {
                autoScrollPager.startAutoScroll();
                if (showPageControl) {
                    pageControl.setVisibility(View.VISIBLE);
                }
            }
        }
        if (contentView != null) {
            boolean notEmpty = CollectionUtils.isNotEmpty(datas);
            // No entries hide the whole view, and later data shows it again.
            contentView.setVisibility(!notEmpty ? View.GONE : View.VISIBLE);
        }
    }

    public void stopAutoScroll() {
        Log.d("slides", "onPause");
        if (autoScrollPager != null) {
            autoScrollPager.stopAutoScroll();
        }
    }

    public void startAutoScroll() {
        Log.d("slides", "onResume");
        if (autoScrollPager != null) {
            autoScrollPager.startAutoScroll();
        }
    }

    @Override
    public void onLoadFinished(boolean succ, boolean isFromCache) {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onLoadError(int result, boolean refresh, String msg) {
        // Errors also post a message, so the slides are rebuilt from whatever data the proxy still
        // holds.
        handler.sendEmptyMessage(1);
    }
}
