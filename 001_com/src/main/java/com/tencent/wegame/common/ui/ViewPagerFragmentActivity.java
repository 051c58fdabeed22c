/*
 * Hosts a set of fragments in a ViewPager, with a CustomTabIndicator tab strip kept in step with
 * it. Subclasses supply the fragments, their count, the tab layout and the handling of tab
 * selection. onCreate runs initView and then init. initView picks where the indicator lives and
 * creates the pager adapter. init wires the indicator's select callback to onTabViewSelected,
 * attaches the adapter and binds the indicator to the pager.
 */
package com.tencent.wegame.common.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wegame.common.pageindicator.CustomTabIndicator;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.fragment.WGFragmentStatePagerAdapter;
import com.tencent.wegame.module_common.R;

public abstract class ViewPagerFragmentActivity extends WGActivity {

    private ViewPager mViewPager;
    private WGFragmentStatePagerAdapter mPagerAdpater;
    private CustomTabIndicator mCustomTabIndicator;

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public final PagerAdapter getPagerAdapter() {
        return mPagerAdpater;
    }

    public CustomTabIndicator getTabIndicator() {
        return mCustomTabIndicator;
    }

    /**
     * When this returns true, initView hides the indicator from the layout and builds a new one
     * inside nav_content_container instead.
     */
    protected boolean isTabTitleViewInTitleBar() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_viewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before init, because init reads the indicator, pager and adapter
        // fields that initView assigns.
        initView();
        init();
    }

    private void initView() {
        CustomTabIndicator customTabIndicator = (CustomTabIndicator) findViewById(R.id.customTabIndicator);
        if (isTabTitleViewInTitleBar()) {
            customTabIndicator.setVisibility(View.GONE);
            customTabIndicator = new CustomTabIndicator(this);
            customTabIndicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup container = (ViewGroup) findViewById(R.id.nav_content_container);
            // Every existing child of the container is removed, so the new indicator is its only
            // content.
            container.removeAllViews();
            container.addView(customTabIndicator);
        }

        mCustomTabIndicator = customTabIndicator;
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is created here but only attached to the pager in init.
        mPagerAdpater = new InnerPageAdpater(getSupportFragmentManager());
    }

    private void init() {
        getTabIndicator().initUI(getTabViewResoucesId(),
                new CustomTabIndicator.OnTabViewSelectListener() {

                    @Override
                    public void onTabeViewSelected(View selectedView, int position,
                                                   Object item, boolean isNeedUpdateViewPager) {
                        onTabViewSelected(selectedView, position, item, isNeedUpdateViewPager);
                    }

                });

        // The adapter is set before the indicator is bound, so the indicator is handed a pager
        // that already has its pages.
        getViewPager().setAdapter(getPagerAdapter());
        getTabIndicator().setViewPager(getViewPager());
    }

    /**
     * Receives each tab selection forwarded from the indicator, with its view, position, item and
     * whether the pager should follow.
     */
    protected abstract void onTabViewSelected(View view, int position,
                                              Object item, boolean isNeedUpdateViewPager);

    protected abstract int getTabViewResoucesId();

    protected abstract int getFragmentCount();

    protected abstract Fragment getFragmentItem(int position);

    /**
     * Builds pages on demand by asking the activity's abstract getFragmentCount and
     * getFragmentItem, so the page set is defined entirely by the subclass.
     */
    private class InnerPageAdpater extends WGFragmentStatePagerAdapter {

        public InnerPageAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return getFragmentItem(i);
        }

        @Override
        public int getCount() {
            return getFragmentCount();
        }

    }

}
