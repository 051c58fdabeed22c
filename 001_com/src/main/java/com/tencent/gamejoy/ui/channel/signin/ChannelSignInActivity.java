/*
 * Shows the result of a channel sign-in as two swipeable pages: a result page and a share card,
 * both built from the ChannelSignUpInfo sent in the launching Intent. start() stores that info
 * under the "__sign_up_info_" key, and onCreate reads it back before the pager starts building
 * pages, which read it in their constructors. A dot indicator follows the current page, and each
 * page shown is reported with type "1" for the first page and "2" for the second. A delayed task
 * moves to the share card two seconds after creation if the user is still on the first page.
 */
package com.tencent.gamejoy.ui.channel.signin;

import android.view.ViewGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.signin.model.ChannelSignUpInfo;
import com.tencent.gamejoy.ui.global.widget.DotNumberView;

public class ChannelSignInActivity extends TActivity implements ViewPager.OnPageChangeListener {

    /**
     * Package-visible so ChannelSignInDelayedTask can read and move it.
     */
    ViewPager viewPager;

    /**
     * Read by the pager adapter when it builds each page; null if the Intent carried no info, a
     * case both page views guard against.
     */
    ChannelSignUpInfo signUpInfo;

    private Handler handler;

    /**
     * Built at construction and holds this activity, so its pages can read signUpInfo once
     * onCreate has set it.
     */
    private PagerAdapter pagerAdapter = new ChannelSignInPagerAdapter(this);

    private DotNumberView dotIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_sign_in);
        // The key must match the one used in start().
        signUpInfo = (ChannelSignUpInfo)getIntent().getSerializableExtra("__sign_up_info_");
        dotIndicator = (DotNumberView)findViewById(R.id.dot_indicator_view);
        // Page 0 of 2; the count must stay equal to the adapter's getCount().
        dotIndicator.update(0, 2);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        handler = new Handler();
        // delayedTask is declared further down, but field initializers run at construction, so it
        // is already non-null here.
        handler.postDelayed(delayedTask, 2000);
        // Reports the first page being shown; getReportType(0) gives "1".
        MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", getReportType(0));
    }

    /**
     * A null context returns without doing anything; a null signUpInfo is passed through and the
     * pages then show their layout defaults.
     */
    public static void start(Context context, ChannelSignUpInfo signUpInfo) {
        if (context == null)
            return;
        Intent intent = new Intent(context, ChannelSignInActivity.class);
        intent.putExtra("__sign_up_info_", signUpInfo);
        context.startActivity(intent);
    }

    /**
     * Takes a View so it can serve as a click handler; the view is ignored.
     */
    public void close(View v) {
        finish();
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.GONE;
    }

    @Override
    public String hasBaseApplication() {
        return "4026";
    }

    private Runnable delayedTask = new ChannelSignInDelayedTask(this);

    /**
     * Maps page 0 to "1" and any other position to "2"; for example, position 1 gives "2".
     */
    private String getReportType(int pos) {
        if (pos == 0) {
            return "1";
        } else {
            return "2";
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        DLog.debug("ethan", "channel sign in activity >> onPageSelected position :"+position);
        if (dotIndicator != null) {
            // Keeps the dots in step with a swipe or with the delayed auto-turn.
            dotIndicator.update(position, 2);
        }
        MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", getReportType(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Two pages: the sign-in result (ChannelSignInInfoView) and its share card
     * (ChannelSignInShareView), both built from the sign-up info the page was opened with.
     */
    private static class ChannelSignInPagerAdapter extends PagerAdapter {
        /**
         * Holds an explicit reference because the nested class is static.
         */
        private final ChannelSignInActivity activity;

        ChannelSignInPagerAdapter(ChannelSignInActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the page view itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 0 builds the result page; any other position builds the share card.
            View page = position == 0 ? new ChannelSignInInfoView(activity, activity.signUpInfo)
                    : new ChannelSignInShareView(activity, activity.signUpInfo);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added and returned as the page object.
            container.removeView((View) object);
        }
    }

    /**
     * Two seconds after the page opens, turns to the share card unless the user already has.
     */
    private static class ChannelSignInDelayedTask implements Runnable {
        private final ChannelSignInActivity activity;

        ChannelSignInDelayedTask(ChannelSignInActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Skips the turn if the activity is closing or the user has already left page 0, so a
            // manual swipe is not overridden.
            if (!activity.isFinishing() && activity.viewPager != null && activity.viewPager.getCurrentItem() == 0) {
                activity.viewPager.setCurrentItem(1, true);
            }
        }
    }
}
