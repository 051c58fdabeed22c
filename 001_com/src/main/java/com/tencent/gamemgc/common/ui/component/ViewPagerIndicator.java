/*
 * Builds a horizontally scrollable row of text tabs with a sliding indicator drawn under them, fed
 * by ViewPager-style scroll callbacks. setTitles inflates one TextView per title into an inner
 * LinearLayout, and that container also draws the indicator Drawable after its children.
 * onPageScrolled moves the indicator by setting an x offset that the container's dispatchDraw
 * reads, and setSelectedTab restyles the tabs and, with more than five tabs, scrolls the chosen
 * one toward the centre. Tab clicks only report their index to the registered OnTabClickListener;
 * selection changes only when the caller calls setSelectedTab.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends HorizontalScrollView {
    static final ALog.ALogger logger = new ALog.ALogger(ViewPagerIndicator.class.getSimpleName());
    private int tabCount;
    private ColorStateList tabTextColors;
    private int tabTextColor;

    private IndicatorContainer tabContainer; // 包住所有tab的容器

    /**
     * Kept in the same order as titles, so position i here, title i and the click index i all
     * refer to the same tab.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private String[] titles;
    /**
     * Bound to the main looper so the delayed scroll runs on the UI thread, where views may be
     * touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    OnTabClickListener tabClickListener;

    /**
     * Horizontal pixel offset of the indicator inside tabContainer, written by onPageScrolled and
     * read in IndicatorContainer.dispatchDraw.
     */
    private float indicatorOffset;
    private Drawable indicatorDrawable;
    /**
     * Read from the styled attributes with a default of 0; it is used both as the drawable's bound
     * height and to push the drawing down to the container's bottom edge.
     */
    private float indicatorHeight;

    public int getTabCount() {
        return tabCount;
    }

    public View getTabView(int index) {
        return tabViews.get(index);
    }

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches tabContainer to the scroll view's width when the tabs are narrower, so
        // weighted tabs fill the whole row.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new IndicatorContainer(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Both -1 values mean MATCH_PARENT for width and height.
        addView(tabContainer, -1, -1); // FILL_PARENT

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        Drawable drawable = a.getDrawable(7);

        logger.debug("drawable:" + drawable);

        if (drawable != null) {
            setIndicatorDrawable(drawable);
        }
        indicatorHeight = a.getDimension(6, 0);

        // A ColorStateList lets selected and unselected tabs take different colours; a single
        // colour is read from the same attribute only when no list is found.
        tabTextColors = a.getColorStateList(8);
        if (tabTextColors == null) {
            tabTextColor = a.getColor(8, -1);
        }

        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        logger.info("scrollView onSizeChanged:" + w + ", " + h + ", " + oldw + ", " + oldh);
    }

    /**
     * Sizes the indicator to exactly one tab's share of the width: a parentWidth of 1080 with 4
     * tabs gives bounds of 270 by indicatorHeight. Nothing happens when there are no tabs.
     */
    private void setIndicatorBounds(int parentWidth) {
        if (tabCount != 0) {
            int tabWidth = parentWidth / tabCount;
            if (indicatorDrawable != null) {
                indicatorDrawable.setBounds(0, 0, tabWidth, (int) indicatorHeight);
            }
        }
    }

    /**
     * titles must be non-null. Before the first layout the container width is still 0, so the
     * bounds set here are empty until IndicatorContainer.onSizeChanged sets them again.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
        this.tabCount = titles.length;
        createTabs();
        this.requestLayout();
        this.invalidate();
        setIndicatorBounds(tabContainer.getWidth());
    }

    public void setIndicatorColor(int color) {
        setIndicatorDrawable(new ColorDrawable(color));
    }

    public void setIndicatorDrawable(Drawable drawable) {
        // Compared by identity, so passing the same Drawable again skips the re-bounding and the
        // redraw.
        if (indicatorDrawable != drawable) {
            this.indicatorDrawable = drawable;
            if (tabContainer.getWidth() != 0) {
                setIndicatorBounds(tabContainer.getWidth());
            }
            invalidate();
        }
    }

    public void onPageScrolled(int position, float offset) {
        if (position + offset != 0) {
            // Requires tabCount > 0. The width is divided as integers before scaling: width 1080
            // with 4 tabs gives 270, and position 1 with offset 0.5 gives 405.
            indicatorOffset = tabContainer.getWidth()/tabCount * (position + offset);
        } else {
            indicatorOffset = 0;
        }

        // The container draws the indicator, so it is the one that has to be invalidated.
        tabContainer.invalidate();
    }

    /**
     * index must be a valid position in tabViews. The selected tab is drawn at 18sp and every
     * other tab at 15sp.
     */
    public void setSelectedTab(int index) {
        // unselect all tab
        for (int i = 0; i < tabViews.size(); i ++) {
            tabViews.get(i).setSelected(false);
            tabViews.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        // select current tab
        tabViews.get(index).setSelected(true);
        tabViews.get(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        if(getTabCount()>5)
        {
            // Only rows of more than five tabs are wider than the screen; the scroll runs 50 ms
            // later and reads the tab positions as they stand then.
            handler.postDelayed(new ScrollToTabRunnable(this, index), 50);
        }
    }

    private void createTabs() {
        // getChildCount counts this scroll view's children, and tabContainer is always one of them
        // after construction, so the old tabs are cleared on every call.
        if (getChildCount() > 0) {
            tabContainer.removeAllViews();
            tabViews.clear();
        }

        int tabCount = titles.length;
        TextView textView;
        LinearLayout.LayoutParams linearLayoutLP;
        for (int i = 0; i < tabCount; i ++ ) {
            textView = (TextView) View.inflate(getContext(), R.layout.mgc_main_tab_view, null);
            linearLayoutLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            // Up to five tabs share the width by weight. Beyond that each tab is a fifth of the
            // screen wide: with a 1080 px screen and 8 tabs, each is 216 px and the row is 1728
            // px, so it scrolls.
            if (tabCount <= 5) {
                linearLayoutLP.weight = 1;
            } else {
                linearLayoutLP.width = DeviceUtils.getScreenWidth(getContext())/5;
            }
            textView.setLayoutParams(linearLayoutLP);

            if (tabTextColors != null) {
                textView.setTextColor(tabTextColors);
            } else {
                textView.setTextColor(tabTextColor);
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(titles[i]);

            // The listener keeps the index i, not the view, and that index is what
            // OnTabClickListener receives.
            textView.setOnClickListener(new TabViewClickListener(this, i));
            tabContainer.addView(textView);
            tabViews.add(textView);
        }
    }

    public void setOnTabClickListener(OnTabClickListener l) {
        tabClickListener = l;
    }

    private class IndicatorContainer extends LinearLayout {
        public IndicatorContainer(Context context) {
            super(context);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children are drawn first so the indicator lands on top of the tab text.
            super.dispatchDraw(canvas);
            canvas.save();
            // Moves the origin to the indicator's x offset and to indicatorHeight above the bottom
            // edge; save/restore keeps this translation from leaking into later drawing.
            canvas.translate(indicatorOffset, this.getHeight() - indicatorHeight);
            if (indicatorDrawable != null) {
                logger.debug("indicatorDrawable:" + indicatorDrawable.getBounds());
                indicatorDrawable.draw(canvas);
            }
            canvas.restore();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            logger.info("LinearLayout onSizeChanged:" + w + ", " + h + ", " + oldw + ", " + oldh);
            // Re-sizes the indicator whenever the container's width changes, which covers bounds
            // computed while the width was still 0.
            setIndicatorBounds(w);
        }
    }

    public interface OnTabClickListener {
        public void onTabClick(int v);
    }

    /**
     * 把选中的tab滚到可见区域中间
     */
    private static class ScrollToTabRunnable implements Runnable {
        private final ViewPagerIndicator indicator;
        private final int index;

        ScrollToTabRunnable(ViewPagerIndicator indicator, int index) {
            this.indicator = indicator;
            this.index = index;
        }

        @Override
        public void run() {
            // Checked against the current tab list, since setTitles may have rebuilt the tabs
            // between posting and running.
            if (index < 0 || index >= indicator.tabViews.size()) {
                return;
            }
            View tab = indicator.tabViews.get(index);
            // A tab with left 864 and width 216 in a 1080 px wide view gives 864 - 432 = 432; a
            // negative result near the start is clamped to 0 below.
            int scrollX = tab.getLeft() - (indicator.getWidth() - tab.getWidth()) / 2;
            indicator.smoothScrollTo(Math.max(0, scrollX), 0);
        }
    }

    private static class TabViewClickListener implements View.OnClickListener {
        private final ViewPagerIndicator indicator;
        private final int index;

        TabViewClickListener(ViewPagerIndicator indicator, int index) {
            this.indicator = indicator;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (indicator.tabClickListener != null) {
                indicator.tabClickListener.onTabClick(index);
            }
        }
    }
}
