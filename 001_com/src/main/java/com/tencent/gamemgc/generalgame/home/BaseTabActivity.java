/*
 * Base screen for a tabbed hall: a header bar with back, search and favorite buttons, a horizontal
 * strip of tab titles, and a ViewPager of tab contents. Subclasses supply the layout through
 * getLayoutId, then call setupTabs to fill the indicator and pager from one Tab list, and
 * selectTab to move both together. Swiping the pager reselects the indicator tab and, when there
 * are more than five tabs, scrolls the strip after a short delay. loadHeaderImage puts a remote
 * image on the header bar, with a placeholder drawable if loading fails or is cancelled.
 */
package com.tencent.gamemgc.generalgame.home;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.image.ImageLoader;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.util.ViewUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

import java.util.List;

/**
 * Tab模式的大厅抽象
 */
@Deprecated
public abstract class BaseTabActivity extends MGCHomeBaseActivity implements View.OnClickListener {
    static final ALog.ALogger LOG2 = new ALog.ALogger(BaseTabActivity.class.getSimpleName());

    protected ViewGroup headerBar;
    private TextView titleView;

    HorizontalScrollView scrollView;
    protected SimpleViewPagerIndicator tabIndicator;
    ViewPager contentPager;

    HomeTabAdapter tabAdapter;

    List<Tab> tabs;
    int tabIndex = 0;

    /**
     * Bound to the main looper, so runnables posted through it touch views on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Keeps the indicator in step when the user swipes the pager instead of tapping a tab.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            scrollToTab(position);
        }
    };

    /**
     * The layout must contain every view id that initViews looks up.
     */
    protected abstract int getLayoutId();

    @Override
    public void initLayout() {
        super.initLayout();

        // initViews must follow setContentView, because findViewById finds nothing before the
        // layout is set.
        setContentView(getLayoutId());

        initViews();
    }

    private void initViews() {

        headerBar = (ViewGroup) findViewById(R.id.ll_header_bar);

        // These lookups are not null-checked, so a layout missing the back, search or favorite id
        // throws NullPointerException here.
        findViewById(R.id.action_bar_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        findViewById(R.id.btn_search).setOnClickListener(this);
        ImageView favoriteIv = (ImageView)findViewById(R.id.btn_favorite);
        favoriteIv.setOnClickListener(this);



        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
        tabIndicator = (SimpleViewPagerIndicator) findViewById(R.id.vpi_tab);

        contentPager = (ViewPager) findViewById(R.id.vp_tab_content);

        contentPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * 根据子类定义返回Tab List
     */
    protected List<Tab> getTabs() {
        return tabs;
    }

    /**
     * 创建并设置Tab List
     */
    protected void setupTabs(List<Tab> tabs) {

        // The same list goes to the adapter, and titles are taken in list order, so indicator tab
        // i names pager page i; an empty list gives no titles and no pages.
        this.tabs = tabs;

        String[] titlesTab = new String[tabs.size()];

        for (int i = 0; i < tabs.size(); i++) {
            titlesTab[i] = tabs.get(i).getTitle();
        }

        tabIndicator.setTitles(titlesTab);

        tabAdapter = new HomeTabAdapter(getSupportFragmentManager(), tabs);
        contentPager.setAdapter(tabAdapter);

        tabIndicator.setOnTabClickListener(new SimpleViewPagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int tabIndex) {
                // false: a tapped tab jumps straight to its page without a smooth scroll.
                selectTab(tabIndex, false);
            }
        });

    }
    /**
     * 选择Tab
     */
    protected void selectTab(int pos, boolean smoothScroll) {


        // Before setupTabs there is no adapter, and the call does nothing.
        if (tabAdapter != null) {

            // 重置pos
            if(pos < 0 || pos > tabAdapter.getCount() - 1) {
                // With three tabs, any pos outside 0..2, such as 3 or -1, becomes 0, the first
                // tab.
                pos = 0;
            }
            // When the page actually changes, setCurrentItem also fires onPageSelected, which
            // calls scrollToTab and selects the indicator tab again.
            contentPager.setCurrentItem(pos, smoothScroll);

            tabIndicator.selectTab(pos);
        }


    }



    /**
     * Call after changing the tab list so the pager rebuilds its pages; the indicator titles are
     * not reset here.
     */
    protected void updateTabs() {
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes into the custom action bar title instead of the window title; before initLayout the
     * view is null and the call is ignored.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 滚动到选中的Tab
     */
    private void scrollToTab(int selectedIndex) {
        tabIndicator.selectTab(selectedIndex);
        // With five or fewer tabs the strip is left where it is; with more, the centring scroll is
        // posted 50 ms later.
        if (tabIndicator.getTabCount() > 5) {
            handler.postDelayed(new TabScrollRunnable(this, selectedIndex), 50);
        }
    }

    protected static void reportTabClick(GameIdentity gameIdentity, final int tab, final int subTab) {
        // 点击上报
        if (gameIdentity != null) {
            ReportZoneEvt.reportTabSelected(Integer.valueOf(gameIdentity.getGameId()), tab, subTab);
        }
    }

    public void loadHeaderImage(String url) {
        // The placeholder is applied only when loading fails or is cancelled, not while the load
        // is pending.
        new HeaderImageLoader(headerBar, url, R.drawable.mgc_header).startLoad();
    }

    private class HeaderImageLoader implements ImageLoader.ImageLoadListener {

        private String imageUrl;
        private int placeholderRes;
        View targetView;

        public HeaderImageLoader(View targetView, String imageUrl, int placeholderRes) {
            this.targetView = targetView;
            this.imageUrl = imageUrl;
            this.placeholderRes = placeholderRes;
        }

        public void startLoad() {
            LOG2.debug("startLoad");
            // A non-null return is applied right away; otherwise the result arrives later through
            // the callbacks below.
            Drawable d = ImageLoader.getInstance(BaseTabActivity.this).loadImage(imageUrl, this);
            if (d != null) {
                setViewDrawable(targetView, d);
            }
        }

        @Override
        public void onImageCanceled(String url, ImageLoader.Options options) {
            LOG2.warn("onImageCanceled, " + url);
            setViewDrawableRes(targetView, placeholderRes);
        }

        @Override
        public void onImageProgress(String url, float progress, ImageLoader.Options options) {
        }

        @Override
        public void onImageFailed(String url, ImageLoader.Options options) {
            LOG2.error("onImageFailed, " + url);
            setViewDrawableRes(targetView, placeholderRes);
        }

        @Override
        public void onImageLoaded(String url, final Drawable drawable, com.tencent.component.image.ImageLoader.Options options) {
            LOG2.debug("onImageLoaded, " + url);
            // Posting to the main looper keeps the view update on the UI thread, whichever thread
            // delivers this callback.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setViewDrawable(targetView, drawable);
                }
            });
        }
    }



    private void setViewDrawableRes(View targetView, int placeholderRes) {
        if (targetView != null) {

            Drawable drawable;

            // The getDrawable overload that takes a Theme exists from API 21; older systems use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = getResources().getDrawable(placeholderRes, getTheme());
            } else {
                drawable = getResources().getDrawable(placeholderRes);
            }

            setViewDrawable(targetView, drawable);
        }
    }


    /**
     * An ImageView gets the drawable as its image; any other view, such as the header ViewGroup,
     * gets it as its background. A null view or drawable leaves the view unchanged.
     */
    private void setViewDrawable(View targetView, Drawable drawable) {
        if (targetView != null && drawable != null) {
            if (targetView instanceof ImageView) {
                ImageView iv = (ImageView)targetView;
                iv.setImageDrawable(drawable);
            } else {
                ViewUtils.setBackgroundCompat(targetView, drawable);
            }
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Back works without an identity; search and favorites need one for its app id and do
        // nothing otherwise.
        GameIdentity identity = getGameIdentity();

        LOG2.debug("onClick:" + identity);

        if (id == R.id.action_bar_back) {
            // 返回上报
            reportBack(identity);

            finish();
        } else if (id == R.id.btn_search) {
            if (identity != null) {
                InterfaceLayforGameJoy.openSearch(this, identity.getSybGameAppId());
            }
        } else if (id == R.id.btn_favorite) {
            if (identity != null) {
                InterfaceLayforGameJoy.openFavorites(this,identity.getSybGameAppId());
            }
        }
    }

    private void reportBack(GameIdentity identity) {
        if (identity != null) {
            ReportZoneEvt.reportActionBarBack(Integer.valueOf(identity.getGameId()), true);
        }


    }

    /**
     * Scrolls the tab strip so that the selected tab sits in the middle of it, as far as the
     * strip can scroll.
     */
    private static class TabScrollRunnable implements Runnable {
        private final BaseTabActivity activity;
        private final int selectedIndex;

        TabScrollRunnable(BaseTabActivity activity, int selectedIndex) {
            this.activity = activity;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void run() {
            View tab = activity.tabIndicator.getTabView(selectedIndex);
            if (tab == null || activity.scrollView == null) {
                return;
            }
            // Example: a tab at left 600 with width 200 in a 1000-wide strip gives x = 600 -
            // (1000-200)/2 = 200. A tab near the start gives a negative x, which max clamps to 0.
            int x = tab.getLeft() - (activity.scrollView.getWidth() - tab.getWidth()) / 2;
            activity.scrollView.smoothScrollTo(Math.max(x, 0), 0);
        }
    }
}
