package com.tencent.wegame.common.pageindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 横排的页签：每个数据项用 initUI 给的布局生成一个页签，点击或翻页时切换选中项；
 * 每次切换都对所有页签回调 OnTabViewSelectListener，由使用方按是否选中设置页签的样子。
 */
public class CustomTabIndicator extends LinearLayout {

    public interface OnTabViewSelectListener {
        /**
         * @param isNeedUpdateViewPager 这个页签是否为选中的页签
         */
        void onTabeViewSelected(View selectedView, int position, Object item, boolean isNeedUpdateViewPager);
    }

    private int tabViewResId;
    private OnTabViewSelectListener listener;
    private final List<Object> items = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private ViewPager viewPager;
    private int currentItem;

    public CustomTabIndicator(Context context) {
        this(context, null);
    }

    public CustomTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initUI(int tabViewResId, OnTabViewSelectListener listener) {
        this.tabViewResId = tabViewResId;
        this.listener = listener;
    }

    public void setListData(List<?> data) {
        items.clear();
        tabViews.clear();
        removeAllViews();
        if (data != null) {
            items.addAll(data);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            View tabView = inflater.inflate(tabViewResId, this, false);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            addView(tabView, params);
            tabViews.add(tabView);
        }
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        notifyTabViews();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != currentItem) {
                    currentItem = position;
                    notifyTabViews();
                }
            }
        });
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        notifyTabViews();
    }

    private void notifyTabViews() {
        if (listener == null) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            listener.onTabeViewSelected(tabViews.get(i), i, items.get(i), i == currentItem);
        }
    }
}
