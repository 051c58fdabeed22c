/*
 * Shows one game's channels as a two-page pager whose pages are ChannelListFragment instances that
 * differ only in the order type, 0 or 1, passed to them. The game id, game name and starting page
 * come from the launching intent. Taps on the two tab views and swipes both end in onClick, which
 * moves the pager, calls initModules on that page's fragment, swaps the label styles and reports
 * an event. The adapter records each fragment it instantiates in the shared fragments array so
 * that onClick can reach it. The title bar's right button opens
 * CheckCreateChannelConditionActivity.
 */
package com.tencent.gamejoy.ui.channel.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.creation.CheckCreateChannelConditionActivity;

public class ChannelListActivity extends TActivity implements View.OnClickListener {
    private LinearLayout channelTab;
    private LinearLayout hotTab;
    private LinearLayout newTab;

    private ChannelPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    TextView hotChannelView;
    TextView newChannelView;

    /**
     * Slot i holds the fragment the adapter last instantiated for position i. instantiateItem fills
     * it, so a slot stays null until the pager asks for that page.
     */
    private Fragment[] fragments = new Fragment[2];

    private long gameId;
    private String gameName;

    /**
     * Index of the selected page. It starts from the intent extra, and onClick sets it before
     * moving the pager, so onPageSelected can tell a tap-driven page change from a swipe.
     */
    private int currentIndex = 0;

    /**
     * ChannelListFragment reads KEY_GAME_ID and KEY_ORDER_TYPE from its arguments, so the adapter
     * must write them under these same keys.
     */
    public static String KEY_GAME_ID = "gameid";
    public static String KEY_GAME_NAME = "game_name";
    public static String KEY_ORDER_TYPE = "order_type";
    public static String KEY_CHANNEL_INDEX = "channel_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_channel_list);
        // A missing id becomes -1 and is passed unchanged to both pages.
        gameId = getIntent().getLongExtra(KEY_GAME_ID, -1);
        gameName = getIntent().getStringExtra(KEY_GAME_NAME);
        currentIndex = getIntent().getIntExtra(KEY_CHANNEL_INDEX, 0);
        
        // The title, the add icon and the right button's click listener are all set in
        // initTitleBar, so without a game name the title bar's right button gets no listener from
        // this activity.
        if (gameName != null) {
            initTitleBar(gameName);
        }
        
        viewPager = (ViewPager) findViewById(R.id.channel_list_viewpager);
        channelTab = (LinearLayout) findViewById(R.id.channel_tab);
        hotTab = (LinearLayout) findViewById(R.id.hot_tab);
        newTab = (LinearLayout) findViewById(R.id.new_tab);

        hotChannelView = (TextView) findViewById(R.id.hot_channel);
        newChannelView = (TextView) findViewById(R.id.new_channel);

        hotTab.setOnClickListener(this);
        newTab.setOnClickListener(this);

        // The label of the starting page is highlighted. After that, label colours and sizes
        // change only on tab clicks.
        TextView selectedView = currentIndex == 1 ? newChannelView : hotChannelView;
        TextView otherView = currentIndex == 1 ? hotChannelView : newChannelView;
        selectedView.setTextColor(getResources().getColor(R.color.CT0));
        selectedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T2));
        otherView.setTextColor(getResources().getColor(R.color.CT3));
        otherView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T3));

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        pagerAdapter = new ChannelPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ChannelPageChangeListener(this));
        // currentIndex already equals the target page here, so any onPageSelected call for this
        // move does not route back into onClick, and the labels keep the styling chosen above. A
        // start index outside 0..1, for example 5, leaves the pager on page 0 with no report, and
        // the hot label styled as selected.
        setCurrentTab(currentIndex,true);
    }

    /**
     * Clicks on the right layout arrive in this activity's onClick.
     */
    private void initTitleBar(String title){
        this.getTitlebar().getMidTextView().setText(title);
        this.getTitlebar().getMidTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T1));
        this.getTitlebar().getMidTextView().setTextColor(getResources().getColor(R.color.CT0));
        this.getTitlebar().getRightLayout();
        this.getTitlebar().getRightImageView().setImageResource(R.drawable.channel_add_icon);
        this.getTitlebar().getRightLayout().setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Swipes reach this method through ChannelPageChangeListener, which passes the tab view of
        // the page that was selected. currentIndex is set before setCurrentItem, so the
        // onPageSelected that follows sees an equal index and returns without calling back in.
        switch (v.getId()) {
            case R.id.hot_tab:
                currentIndex = 0;
                viewPager.setCurrentItem(0);
                ((ChannelListFragment) fragments[0]).initModules();
                hotChannelView.setTextColor(getResources().getColor(R.color.CT0));
                hotChannelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T2));
                newChannelView.setTextColor(getResources().getColor(R.color.CT3));
                newChannelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T3));
                // Page 0 reports with 2 and page 1 with 1, the same values setCurrentTab uses for
                // each page.
                MainLogicCtrl.statics.reportActivityEventFull(this, 2, "", "200", "4");
                break;
            case R.id.new_tab:
                currentIndex = 1;
                viewPager.setCurrentItem(1);
                ((ChannelListFragment) fragments[1]).initModules();
                newChannelView.setTextColor(getResources().getColor(R.color.CT0));
                newChannelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T2));
                hotChannelView.setTextColor(getResources().getColor(R.color.CT3));
                hotChannelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T3));
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "4");
                break;
            case R.id.bar_right_layout:
                CheckCreateChannelConditionActivity.start(this);
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
                break;
            default:
                break;
        }
    }

    /**
     * Moves the pager and reports the same event onClick sends for that page, but leaves the label
     * styles and the fragment untouched. Any index other than 0 or 1 is ignored.
     */
    private void setCurrentTab(int tab, boolean is_need_anim) {
        if (tab < 0 || tab > 1)
            return;
        viewPager.setCurrentItem(tab, is_need_anim);
        if (tab == 0) {
            MainLogicCtrl.statics.reportActivityEventFull(this, 2, "", "200", "4");
        }else {
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "4");
        }
    }

    @Override
    public String hasBaseApplication() {
        return "4009";
    }

    /**
     * Serves the two channel pages. getItem builds a fresh fragment only when the base class has
     * none for that position, and instantiateItem records whichever fragment comes back, whether
     * newly built or already held.
     */
    private class ChannelPagerAdapter extends FragmentStatePagerAdapter {
        public ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // super.instantiateItem can return a fragment the base class already holds without
            // calling getItem, so the slot is refreshed here in either case.
            fragments[position] = (Fragment) item;
            return item;
        }

        FragmentManager fragmentManager = null;

        @Override
        public Fragment getItem(int position) {
            // Both pages get the same game id. Only the order type differs: position 0 passes 0
            // and position 1 passes 1, which the fragment hands to its ChannelListUIModule.
            if (position < fragments.length) {
                switch (position) {
                    case 0:
                        ChannelListFragment fragment1 = new ChannelListFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putLong(KEY_GAME_ID, gameId);
                        bundle1.putInt(KEY_ORDER_TYPE, 0);
                        fragment1.setArguments(bundle1);
                        fragments[position] = fragment1;
                        return fragments[position];
                    case 1:
                        ChannelListFragment fragment2 = new ChannelListFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong(KEY_GAME_ID, gameId);
                        bundle2.putInt(KEY_ORDER_TYPE, 1);
                        fragment2.setArguments(bundle2);
                        fragments[position] = fragment2;
                        return fragments[position];
                }
            }
            return null;
        }
    }

    /**
     * A swipe selects the page's tab as a tap on it does.
     */
    private static class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {
        private final ChannelListActivity activity;

        ChannelPageChangeListener(ChannelListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // An unchanged index means onClick already set it for this move, so calling onClick
            // again would repeat its work for the same page.
            if (activity.currentIndex != position) {
                activity.currentIndex = position;
                // onClick sets currentIndex to the same value again and calls setCurrentItem for
                // the page that is already showing.
                activity.onClick(position == 0 ? activity.hotTab : activity.newTab);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
