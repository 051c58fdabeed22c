/*
 * Shows a two-tab channel category screen: a ViewPager holds a game list page at index 0 and a
 * combined list page at index 1, with two text labels above it acting as tabs. A page can be
 * chosen by tapping a label, by swiping, or by the PAGE_INDEX extra that startAtPage puts in the
 * launching intent. Every one of these paths ends in updateTabColors, which enlarges and recolors
 * the selected label, resets the other and records currentPage. The pager adapter keeps its two
 * fragments in the activity's fragments array, and the title bar's add button opens the channel
 * creation conditions check.
 */
package com.tencent.gamejoy.ui.channel.category;

import com.tencent.gamejoy.ui.channel.creation.CheckCreateChannelConditionActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.GameJoyTitleBar;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;

public class ChannelCategoryActivity extends TActivity implements View.OnClickListener {
    public static final String TAG = ChannelCategoryActivity.class.getSimpleName();

    TextView gameText;
    TextView combineText;

    float selectedTextSize;
    float normalTextSize;

    private int selectedTextColor;
    private int normalTextColor;

    private ViewPager viewPager;
    private ChannelPagerAdapter pagerAdapter = null;

    /**
     * Slot 0 holds the game fragment and slot 1 the combined fragment; the length of 2 must match
     * the adapter's getCount.
     */
    private Fragment[] fragments = new Fragment[2];
    float textScale = 2.0f;
    /**
     * Index of the label last styled as selected; only updateTabColors writes it.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel_category);

        gameText = (TextView) this.findViewById(R.id.game_text);
        gameText.setOnClickListener(this);
        combineText = (TextView) this.findViewById(R.id.combine_text);
        combineText.setOnClickListener(this);

        viewPager = (ViewPager) this.findViewById(R.id.tab_content_viewflipper);
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new ChannelPagerAdapter(fm);

        viewPager.setAdapter(pagerAdapter);

        // getDimension returns pixels, which is why updateTabColors sets text sizes with
        // COMPLEX_UNIT_PX rather than letting them be scaled a second time.
        selectedTextSize = getResources().getDimension(R.dimen.T2);
        normalTextSize = getResources().getDimension(R.dimen.T3);

        selectedTextColor = getResources().getColor(R.color.CT0);
        normalTextColor = getResources().getColor(R.color.CT2);

        // The listener is registered before the first selectPage, so swipes made from then on keep
        // the labels in step with the pages.
        viewPager.setOnPageChangeListener(new ChannelPageChangeListener(this));

        Intent intent = getIntent();
        // A null intent or a missing extra opens page 0. Any value other than 0 or 1 is dropped by
        // selectPage, which leaves the labels as the layout styled them.
        selectPage(intent != null ? intent.getIntExtra("PAGE_INDEX", 0) : 0, true);

    }

    /**
     * Only positions 0 and 1 are accepted; anything else returns without moving the pager.
     */
    protected void selectPage(int position, boolean hasAnim) {
        if (position < 0 || position > 1) {
            return;
        }
        viewPager.setCurrentItem(position, hasAnim);
        // Labels are styled directly here because setCurrentItem on the page already shown, as
        // with the default page 0 at creation, does not fire onPageSelected.
        updateTabColors(position);
    }

    /**
     * A position other than 0 or 1 still updates currentPage, but no label style changes.
     */
    private void updateTabColors(int position) {
        currentPage = position;
        if (position == 0) {
            gameText.setTextColor(selectedTextColor);
            gameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            combineText.setTextColor(normalTextColor);
            combineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        } else if (position == 1) {
            combineText.setTextColor(selectedTextColor);
            combineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            gameText.setTextColor(normalTextColor);
            gameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap moves the pager and restyles the labels straight away. It does not wait for the
        // page change callback.
        switch (v.getId()) {
            case R.id.game_text:
                viewPager.setCurrentItem(0);
                updateTabColors(0);
                break;
            case R.id.combine_text:
                viewPager.setCurrentItem(1);
                updateTabColors(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onTitlebarReady() {
        super.onTitlebarReady();
        QQGameTitlebar titleBarView = getTitlebar();
        if (titleBarView != null) {
            titleBarView.getRightImageView().setImageResource(R.drawable.add);
            titleBarView.getRightImageView().setVisibility(View.VISIBLE);
            titleBarView.getTitleTextView().setText(R.string.channel);
            titleBarView.getTitleTextView().setTextColor(getResources().getColor(R.color.main_color_title));
            // This size has no unit argument, so it is read as scaled pixels, unlike the pixel
            // sizes used for the tab labels.
            titleBarView.getTitleTextView().setTextSize(18);
            titleBarView.getRightLayout().setOnClickListener(new ChannelAddClickListener(this));
        }
    }

    /**
     * 选择子activity的标题样式
     */
    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    private class ChannelPagerAdapter extends FragmentStatePagerAdapter {

        FragmentManager fragmentManager = null;

        public ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the length of fragments and the range that selectPage
            // and startAtPage accept.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates each fragment the first time its position is asked for and then returns that
            // cached instance. A position of 2 or more falls outside the array and yields null.
            Fragment fragment = null;
            if (position < fragments.length) {
                switch (position) {
                    case 0:
                        if (fragments[position] == null) {
                            fragment = new ChannelGameFragment();
                            fragments[position] = fragment;
                        }
                        fragment = fragments[position];
                        break;
                    case 1:
                        if (fragments[position] == null) {
                            fragment = new ChannelCombineFragment();
                            fragments[position] = fragment;
                        }
                        fragment = fragments[position];
                        break;
                }
            }
            return fragment;
        }
    }

    @Override
    public String hasBaseApplication() {
        return "4008";
    }

    /**
     * Opens the screen on the first tab, the game page.
     */
    public static void start(Context context) {
        startAtPage(context, 0);
    }

    public static void startAtPage(Context context, int index) {
        // An index outside 0 to 1 or a null context silently starts nothing, so startAtPage(ctx,
        // 2) does nothing.
        if(index < 0 || index >= 2 || context == null) {
            return;
        }
        
        Intent intent = new Intent(context, ChannelCategoryActivity.class);
        intent.putExtra("PAGE_INDEX", index);
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * A swipe restyles the two tab labels as a tap does.
     */
    private static class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {
        private final ChannelCategoryActivity activity;

        ChannelPageChangeListener(ChannelCategoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only a completed page selection restyles the labels; scrolling offsets are ignored.
            activity.updateTabColors(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The title bar's add button starts channel creation with its conditions check.
     */
    private static class ChannelAddClickListener implements View.OnClickListener {
        private final ChannelCategoryActivity activity;

        ChannelAddClickListener(ChannelCategoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            CheckCreateChannelConditionActivity.start(activity);
        }
    }
}
