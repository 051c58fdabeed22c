/*
 * Shows a floating panel with two tabs, friend requests and gang requests, each backed by one page
 * of a ViewPager. The constructor inflates the content view and wires the tab views first, because
 * bindPages needs tabLayout. It then builds both validate layouts and passes itself to them as the
 * page interface they use for reporting. Which tab is marked is held in currentTab and kept in
 * step from three places: tab clicks, page swipes through FriendPageChangeListener, and the tab
 * passed to the constructor. endPanel releases both pages so they unregister their DataModel
 * observers.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangroupPageInterface;
import com.tencent.qqgame.chatgame.ui.widget.NotificationTabLayout;
import com.tencent.qqgame.chatgame.ui.widget.NotifyDotView;

import java.util.ArrayList;
import java.util.List;

public class FriendComfirmDialog extends BaseFloatPanel implements View.OnClickListener, GangroupPageInterface {

    private View pageView = null;
    /**
     * Package-visible so FriendPageChangeListener can move the indicator while the pager scrolls.
     */
    NotificationTabLayout tabLayout = null;

    private NotifyDotView friendDot = null;
    private NotifyDotView gangDot = null;

    private ViewPager viewPager;
    /**
     * Holds exactly two views, the friend page at index 0 and the gang page at index 1. This order
     * must match TITLE_RES_IDS and the 0..1 range that selectTab accepts.
     */
    private List pages;
    private View friendLayout;
    private View gangLayout;

    private int currentTab = 0;
    private Context context;

    /**
     * Tab titles indexed by tab position; the array length also sets how many tab views bindTabs
     * wires up.
     */
    private static final int[] TITLE_RES_IDS = {
            R.string.chatplug_friend_request_title,
            R.string.chatplug_gang_request_title,
    };

    /**
     * Written by FriendPageChangeListener on every scroll state change and copied there on each
     * scroll callback.
     */
    int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public FriendComfirmDialog(Context context, int tab) {
        super(context);
        this.context = context;
        this.initView(tab);
    }


    @Override
    public void endPanel() {
        // The casts rely on bindPages having created both layouts, which the constructor always
        // does through initView.
        super.endPanel();
        ((FriendValidateLayout) friendLayout).release();
        ((GangValidateLayout) gangLayout).release();
    }


    private void initView(int tab) {
        setTitleRes(R.string.chatplug_friend_and_gang_request_guide_text);
        setTitleMode(2);
        setContentView(R.layout.chatplug_validate_viewpage);
        pageView = getDialogView();
        // Must run before bindPages, which uses tabLayout to move the indicator and mark the
        // starting tab.
        bindTabs();
        /*
         * bind pages to viewpages
         */
        bindPages(pageView, tab);
    }

    private void bindTabs() {
        tabLayout = (NotificationTabLayout) pageView.findViewById(R.id.tab_layout);
        tabLayout.setTabsByResId(getContext(), TITLE_RES_IDS);
        int count = TITLE_RES_IDS.length;
        for (int i = 0; i < count; i++) {
            View target = tabLayout.getTabView(i);
            if (target != null) {
                // The view id is set to its tab index, so onClick can use getId() directly as both
                // tab and page index.
                target.setId(i);
                target.setOnClickListener(this);
            }
        }
    }

    private void bindPages(View rootView, int tab) {
        viewPager = (ViewPager) rootView.findViewById(R.id.vPager);
        pages = new ArrayList<View>();
        friendLayout = new FriendValidateLayout(getContext());
        gangLayout = new GangValidateLayout(getContext());
        ((GangValidateLayout) gangLayout).setGangroupPageInterface(this);
        ((FriendValidateLayout) friendLayout).setGangroupPageInterface(this);
        pages.add(friendLayout);
        pages.add(gangLayout);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        // currentTab starts at 0, so selectTab(0) changes nothing. setTabsByResId in bindTabs has
        // already marked tab 0 in that case.
        tabLayout.moveIndicatorTo(tab);
        selectTab(tab);
        // Set before the page change listener is registered, so the starting page does not trigger
        // onPageSelected and its report.
        viewPager.setCurrentItem(tab);
        viewPager.setOnPageChangeListener(new FriendPageChangeListener(this));
    }

    /**
     * Returns the title resource of the newly marked tab, or -1 when nothing changed because which
     * equals currentTab or lies outside 0..1. Example: with currentTab 0, selectTab(1) unmarks
     * both tabs, marks tab 1 and returns TITLE_RES_IDS[1]; a second selectTab(1) returns -1. The
     * callers shown ignore the return value.
     */
    final int selectTab(int which) {
        int topicRes = -1;
        int i;
        if (which != currentTab && which >= 0 && which <= 1) {
            for (i = 0; i < 2; i++) {
                tabLayout.setTabSelected(i, false);
            }
            currentTab = which;
            tabLayout.setTabSelected(which, true);
            topicRes = TITLE_RES_IDS[which];
        }
        return topicRes;
    }

    @Override
    public void onClick(View v) {
        int which = v.getId();
        this.selectTab(which);
        // The animated change also reaches onPageSelected in the listener, whose own selectTab
        // call then returns -1 because currentTab is already updated.
        this.viewPager.setCurrentItem(which, true);
    }


    /**
     * Serves a fixed list of views built in advance; the same view objects are added and removed
     * instead of being recreated, so each page keeps its state across page changes.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List pages;

        public MyViewPagerAdapter(List _pages) {
            this.pages = _pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) this.pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView((View) this.pages.get(position));
            return this.pages.get(position);
        }

        @Override
        public int getCount() {
            return this.pages.size();

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return arg0 == arg1;
        }

    }


    /**
     * Fixed report id; getPageTitle returns the same value, and the validate listeners pass it to
     * their report calls.
     */
    @Override
    public String getReportId() {
        return "2007";
    }


    @Override
    public String getPageTitle() {
        return getReportId();
    }


    /**
     * Returns the panel's title field; the ignore and item click listeners pass it as the first
     * report argument.
     */
    @Override
    public String registerLifecycleCallbacks() {
        return this.title;
    }


}
