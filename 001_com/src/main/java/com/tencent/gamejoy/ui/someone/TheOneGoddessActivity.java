/*
 * Shows two pages, encounters and rankings, in a ViewPager under a two-tab bar added to the top of
 * the screen. Tabs and pages stay in step through currentPage, which selectTab and selectPage
 * update and check. Each page is a RencountreLinearLayout built with type 0 or 1. On destroy, the
 * pager adapter calls refreshData on both pages before dropping them. Usage events are reported on
 * create and resume.
 */
package com.tencent.gamejoy.ui.someone;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;

public class TheOneGoddessActivity extends TActivity {

    /**
     * The number of entries sets both the tab count and the pager's page count; recycle reads
     * slots 0 and 1 directly, so it relies on exactly two.
     */
    private static final int[] titleResIds = new int[] {
            R.string.theone_title_rencountre, R.string.theone_title_ranking
    };

    private ViewPager viewPager;
    TotalTabLayout tabLayout;

    /**
     * Starts at 0, so the selectTab(0) call in initViews changes nothing; the first tab's look
     * comes from moveIndicator(0).
     */
    private int currentPage = 0;
    private GoddessPagerAdapter pagerAdapter = null;
    private Handler handler = new TheOneGoddessHandler(this);

    private View.OnClickListener tabClickListener = new TheOneTabClickListener(this);

    // Entry points used by the tab click and page change listeners
    static void switchTab(TheOneGoddessActivity activity, int position) {
        activity.selectTab(position);
    }

    static void switchPage(TheOneGoddessActivity activity, int position, boolean needAnim) {
        activity.selectPage(position, needAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goddess_ranking_list_layout);
        initTitle();
        initViews();
        MainLogicCtrl.statics.reportEvent(355);
        MainLogicCtrl.statics.reportEvent(2150);
    }

    @Override
    protected void onDestroy() {
        // pagerAdapter is set in initViews from onCreate; recycle dereferences both page slots, so
        // both pages must have been instantiated by now.
        pagerAdapter.recycle();
        super.onDestroy();

    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    private void initTitle() {
        super.setTitleRes(R.string.theone_goddess_ranking_title);
    }

    @Override
    protected void ensureTitlebar() {
        super.ensureTitlebar();
        getTitlebar().getRightImageView().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(352);
    }

    private void initViews() {

        viewPager = (ViewPager) findViewById(R.id.tab_goddess_ranking_viewflipper);
        tabLayout = new TotalTabLayout(this);
        tabLayout.setTabsFromResIds(this, titleResIds);
        addTopView(tabLayout);
        for (int i = 0; i < titleResIds.length; i++) {
            View tab = tabLayout.getTabView(i);
            // Each tab's index is stored as its tag, and all tabs share one click listener.
            tab.setTag(i);
            tab.setOnClickListener(tabClickListener);
        }
        tabLayout.moveIndicator(0);
        pagerAdapter = new GoddessPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new TheOneGoddessPageChangeListener(this));
        selectTab(0);
        tabLayout.moveIndicator(0);
    }

    @Override
    public String hasBaseApplication() {
        // Returns "1008" for page 0, "100801" for any other page, and an empty string before
        // initViews has set viewPager.
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 0) {
                return "1008";
            } else {
                return "100801";
            }
        } else {
            return "";
        }
    }

    private void selectTab(int position) {

        // Out-of-range indices and the tab already selected are ignored; with two titles only 0
        // and 1 pass. All tabs are cleared first, so exactly one ends up selected.
        if (position != currentPage && position >= 0 && position <= (titleResIds.length - 1)) {
            for (int i = 0; i < titleResIds.length; i++) {
                tabLayout.setTabSelected(i, false);
            }
            currentPage = position;
            tabLayout.setTabSelected(position, true);
        }
    }

    private void selectPage(final int position, final boolean needAnim) {
        if (position != currentPage && position >= 0 && position <= (titleResIds.length - 1)) {
            // The tab is updated first, which also sets currentPage; the pager then moves with or
            // without animation.
            selectTab(position);
            viewPager.setCurrentItem(position, needAnim);
        }
    }

    private class GoddessPagerAdapter extends PagerAdapter {
        private Context context = null;
        /**
         * One slot per title, filled as pages are instantiated and read by recycle.
         */
        private View[] views = new View[titleResIds.length];

        public GoddessPagerAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the container's child is removed; the views slot keeps its page, so recycle can
            // still reach it.
            if (object != null) {
                container.removeView(((View) object));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // page 0 shows the encounter list, page 1 the ranking list
            if (position == 0) {
                // A new layout is built on each instantiation and overwrites the slot, so the slot
                // holds the page last added to the container.
                RencountreLinearLayout value = new RencountreLinearLayout(context, 0);
                views[0] = value;
            } else if (position == 1) {
                RencountreLinearLayout view = new RencountreLinearLayout(context, 1);
                views[1] = view;
            }

            container.addView(views[position]);
            return views[position];
        }

        public void recycle() {
            RencountreLinearLayout value = (RencountreLinearLayout) views[0];
            RencountreLinearLayout view = (RencountreLinearLayout) views[1];
            value.refreshData();
            view.refreshData();
            views[0] = null;
            views[1] = null;
        }

        @Override
        public int getCount() {
            // Page count follows titleResIds, here 2.
            return titleResIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
