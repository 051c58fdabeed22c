/*
 * Extends the view-pager tab indicator so tabs can be inflated from a custom layout, spaced by an
 * auto-separating row, and underlined by an optional bottom divider. initAttributeSet reads the
 * styled attributes into fields that the constructor, createTabLayout and notifyDataSetChanged
 * later consult. When a tab_layout resource is set, notifyDataSetChanged rebuilds the tabs from
 * the adapter through createTab, initTabView and add2TabLayout instead of the superclass path. A
 * tab's width is fixed at the width its selected text size needs, so selecting it does not move
 * the row.
 */
package com.tencent.wegame.common.pageindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.viewpagerindicator.AutoSeparateLinearLayout;
import com.viewpagerindicator.IcsLinearLayout;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class StandOutTabPageIndicator extends TabPageIndicator {
    /**
     * Lower bound on tab spacing handed to AutoSeparateLinearLayout; defaults to the
     * tabseparator_default_width dimension.
     */
    private int minTabSeparatorWidth;
    private boolean isAutoSeparate = true;
    /**
     * Layout resource id for each tab; 0 means none was given and the superclass builds the tabs.
     */
    private int tabLayout;
    /**
     * Bottom divider height in pixels; 0, the default, means no divider view is added.
     */
    private float dividerHeight;
    private int dividerColor;
    public StandOutTabPageIndicator(Context context) {
        this(context, null);
    }

    public StandOutTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // add divider
        if (dividerHeight > 0) {
            addDivider(context);
        }
    }

    @Override
    protected void initAttributeSet(Context context, AttributeSet attrs) {
        super.initAttributeSet(context, attrs);

        // The dimension is truncated to int and serves as the value when attrs is null and as the
        // default for tab_separator_width.
        int v = (int) context.getResources().getDimension(R.dimen.tabseparator_default_width);
        minTabSeparatorWidth = v;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StandOutTabPageIndicator, 0, 0);
            try {
                tabLayout = a.getResourceId(R.styleable.StandOutTabPageIndicator_tab_layout, 0);
                minTabSeparatorWidth = (int) a.getDimension(R.styleable.StandOutTabPageIndicator_tab_separator_width, v * 1f);
                isAutoSeparate = a.getBoolean(R.styleable.StandOutTabPageIndicator_auto_separate, true);
                dividerHeight = a.getDimension(R.styleable.StandOutTabPageIndicator_bottom_divider_height, 0);
                dividerColor = a.getColor(R.styleable.StandOutTabPageIndicator_bottom_divider, 0);
                int colorId;
                // A color that reads as 0 is retried as a resource reference and resolved through
                // Resources; a literal fully transparent color also takes this path and stays 0
                // when it has no resource id.
                if (dividerColor == 0 && (colorId = a.getResourceId(R.styleable.StandOutTabPageIndicator_bottom_divider, 0)) != 0) {
                    dividerColor = context.getResources().getColor(colorId);
                }
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                a.recycle();
            }
        }
    }

    private void addDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        // FrameLayout params with bottom gravity lay the full-width strip along the container's
        // lower edge; the float height is truncated, so 1.5 becomes 1 pixel.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) dividerHeight);
        params.gravity = Gravity.BOTTOM;
        mTabPageContainer.addView(divider, params);
    }

    @Override
    protected IcsLinearLayout createTabLayout(Context context, int orientation) {
        IcsLinearLayout icsLinearLayout = null;
        // With auto_separate false the superclass row is used and minTabSeparatorWidth has no
        // effect.
        if (!isAutoSeparate) {
            icsLinearLayout = super.createTabLayout(context, orientation);
        } else {
            AutoSeparateLinearLayout layout = new AutoSeparateLinearLayout(context, orientation);
            icsLinearLayout = layout;
            layout.setMinTabSeparatorWidth(minTabSeparatorWidth);
        }
        return icsLinearLayout;
    }

    @Override
    public void notifyDataSetChanged() {
        // Without a custom tab layout the superclass builds the tabs; the code below assumes
        // tabLayout is a valid layout id.
        if (tabLayout == 0) {
            super.notifyDataSetChanged();
            return;
        }
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        List<View> tabHolders = new ArrayList<>();
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = EMPTY_TITLE;
            }
            TabViewGroupInfoInterface tabView = null;
            // An adapter that implements TabViewGroupInfoInterface is passed to each TabViewGroup
            // tab together with its index.
            if (adapter instanceof TabViewGroupInfoInterface) {
                tabView = (TabViewGroupInfoInterface)adapter;
            }
            tabHolders.add(createTab(i, title, 0, tabView));
        }
        addTabToParent(tabHolders);

        // The selection is kept only while it still exists: index 2 with 3 pages stays 2, index 5
        // with 3 pages (6 > 3) becomes 0, and an empty adapter also gives 0.
        setCurrentItem(mSelectedTabIndex + 1 > count?0:mSelectedTabIndex);
        requestLayout();
    }

    private View createTab(final int index, CharSequence title, int iconResId, TabViewGroupInfoInterface tabViewInfoInterface) {
        // Inflating against a throwaway LinearLayout without attaching gives the root LinearLayout
        // params from its layout_ attributes, which add2TabLayout reuses and
        // setTabWidthBySelectedTextSize edits.
        View tabLayout = LayoutInflater.from(getContext()).inflate(this.tabLayout, new LinearLayout(getContext()), false);
        // A root that is neither a TabView nor a TabViewGroup is returned as inflated, with no
        // index, title or click handling.
        if (tabLayout instanceof TabView) {
            TabView tabView = (TabView) tabLayout;
            initTabView(tabView, index, title, iconResId);
            setTabWidthBySelectedTextSize(tabView);
        } else if (tabLayout instanceof TabViewGroup) {
            TabViewGroup tabGroupLayout = (TabViewGroup) tabLayout;
            TabPageIndicator.TabView tabView = tabGroupLayout.b();
            // init tabview
            initTabView(tabView, index, title, iconResId);
            // The view from a() gets the same index tag and click listener as the TabView, so
            // tapping it selects this tab.
            View clickView = tabGroupLayout.a();
            clickView.setTag(tabView.getTag());
            clickView.setOnClickListener(mTabClickListener);
            tabGroupLayout.a(index, tabViewInfoInterface);
            setTabWidthBySelectedTextSize(tabView);
        }
        return tabLayout;
    }

    private void setTabWidthBySelectedTextSize(TabView tabView) {
        final float unselectedTextSize = tabView.getTextSize();
        final float selectedTextSize = tabView.getSelectedTextSize();
        // TODO 文字变化要使宽度不变
        if (unselectedTextSize >= selectedTextSize) {
            return;
        }
        // 使用最大的字号，记录tab的宽度，然后使tab宽度固定且不能改变
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        // UNSPECIFIED specs measure the width the text wants at the selected size, with no parent
        // limit.
        tabView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
        // Example: 14px unselected and 18px selected text; the tab is measured at 18px and its
        // width pinned there, so the larger selected text does not widen it.
        layoutParams.width = tabView.getMeasuredWidth();

        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
    }

    private void addTabToParent(List<View> views) {
        if (CollectionUtils.isEmpty(views)) {
            return;
        }
        for (View view : views) {
            add2TabLayout(view);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content indicator makes the auto-separating row use the minimum separator width;
        // the flag is set here and never cleared.
        if (getLayoutParams().width == LayoutParams.WRAP_CONTENT) {
            if (mTabLayout instanceof AutoSeparateLinearLayout) {
                ((AutoSeparateLinearLayout)mTabLayout).setForceUseMinTabSeparatorWidth(true);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initTabView(TabView tabView, final int index, CharSequence title, int iconResId) {
        tabView.setIndex(index);
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);

        tabView.setText(title);
        // The tag holds the index; every call in this class passes iconResId 0, so the icon branch
        // is not reached from here.
        tabView.setTag(index);
        if (iconResId != 0) {
            tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
    }

    private void add2TabLayout(View child) {
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)child.getLayoutParams();
        // Tabs without params share the row equally: zero width with weight 1.
        if(params==null){
            params=new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT,1);
        }
        mTabLayout.addView(child, params);
    }

    /**
     * 为TabViewGroup中的tab设置最大宽度
     */
    @Override
    protected void setTabViewMaxWidth(View v, int w) {
        // Only TabViewGroup tabs get a maximum width, applied to their inner TabView; other views
        // get none, since the superclass version is not called.
        if (v instanceof TabViewGroup) {
            ((TabViewGroup) v).b().setMaxTabWidth(w);
        }
    }

}
