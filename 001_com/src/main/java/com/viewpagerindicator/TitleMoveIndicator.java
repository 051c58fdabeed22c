package com.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.common.R;

/**
 * Scrollable strip with one tab per adapter page. It draws a trapezoid footer under the current
 * tab and forwards pager callbacks to an optional listener.
 */
public class TitleMoveIndicator extends HorizontalScrollView implements PageIndicator {
    /**
     * Title text used when no title is provided by the adapter.
     */
    private static final CharSequence EMPTY_TITLE = "";

    /**
     * Interface for a callback when the selected tab has been reselected.
     */
    public interface OnTabReselectedListener {
        /**
         * Callback when the selected tab has been reselected.
         *
         * @param position Position of the reselected tab.
         */
        void onTabReselected(int position);
    }

    /**
     * Pending centering scroll. It is kept so it can be cancelled on detach and reposted on
     * attach.
     */
    private Runnable scrollRunnable;
    private int scrollState;
    private final IcsLinearLayout tabContainer;
    private OnTabReselectedListener tabReselectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;


    /**
     * Inset of the footer from each side of the tab. It is read only in onDraw, so it takes effect
     * on the next redraw.
     */
    public void setFootPadding(int padding) {
        footPadding = padding;
    }

    /**
     * onDraw treats -1 as unknown and then reads the pager's current item.
     */
    int currentPage;
    float positionOffset;
    private float footerIndicatorHeight;
    private int footPadding;
    private Path indicatorPath = new Path();

    private final Paint indicatorPaint = new Paint();
    /**
     * Extra inset of the footer's top edge on each side; 0 draws a rectangle.
     */
    private int footerTopOffset = 0;
    /**
     * Zero values below mean "keep the style's text size or color".
     */
    private float selTabTextSize = 0;
    private int tabTextColor = 0;
    private int selTabTextColor = 0;
    private int tabTextSize = 0;

    //margin
    private int tabMarginLeft;
    private int tabMarginTop;
    private int tabMarginRight;
    private int tabMarginBottom;
    /**
     * Width cap applied in TabView.onMeasure; -1 means no cap.
     */
    private int maxTabWidth;

    public TitleMoveIndicator(Context context) {
        this(context, null);
    }

    public TitleMoveIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiTitlePageIndicatorStyle);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        tabReselectedListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an exact width the viewport is filled, so weighted tabs stretch to the full width.
        // Otherwise the container keeps its natural width and scrolls.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = tabContainer.getChildCount();
        if (childCount > 1 &&
                (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            // Example: width 1000 gives a cap of 400 with three or more tabs and 500 with two. A
            // single tab or an UNSPECIFIED width gets no cap.
            if (childCount > 2) {
                maxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                maxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            maxTabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrolled) position
            setCurrentItem(currentItem);
        }
    }

    /**
     * Posted so it runs after layout, when tab positions are known. Any earlier pending scroll is
     * cancelled so only the latest target applies.
     */
    private void scrollToTab(int tabIndex) {
        final View tabView = tabContainer.getChildAt(tabIndex);
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }

        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Centers the tab. Example: left 900, tab width 200, strip width 1000 gives 900 -
                // 400 = 500.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                scrollRunnable = null;
            }
        };

        post(scrollRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposts a scroll that detach removed before it could run.
        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The pager is switched without animation. The reselect callback fires only when the
            // tapped tab was already current.
            if (view instanceof TabView) {
                TabView tabView = (TabView) view;
                final int oldSelected = viewPager.getCurrentItem();
                final int newSelected = tabView.getTabIndex();
                viewPager.setCurrentItem(newSelected, false);
                if (oldSelected == newSelected && tabReselectedListener != null) {
                    tabReselectedListener.onTabReselected(newSelected);
                }
            }
        }
    };

    /**
     * A null side is left unchanged. Margins are read in addTab, so they apply only to tabs built
     * afterwards, e.g. at the next notifyDataSetChanged.
     */
    public void setTabMargin(Integer left, Integer top, Integer right, Integer bootom) {
        if (left != null) {
            tabMarginLeft = left;
        }
        if (top != null) {
            tabMarginTop = top;
        }
        if (right != null) {
            tabMarginRight = right;
        }
        if (bootom != null) {
            tabMarginBottom = bootom;
        }
    }

    /**
     * Each TabView sits in a TabLinearLayout wrapper. Wrappers get width 0 and weight 1, so they
     * share the width equally when the container is stretched.
     */
    private void addTab(int index, CharSequence text, int iconResId) {
        final TabView tabView = new TabView(getContext());
        tabView.tabIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);
        tabView.getTitleView().setText(text);

        if (iconResId != 0) {
            tabView.getTitleView()
                    .setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        p.leftMargin = tabMarginLeft;
        p.rightMargin = tabMarginRight;
        p.topMargin = tabMarginTop;
        p.bottomMargin = tabMarginBottom;
        p.gravity = Gravity.CENTER;
        LinearLayout tabLinearLayout = new TabLinearLayout(getContext(),
                R.attr.vpiTabPageIndicatorStyle);
        tabLinearLayout.addView(tabView, p);
        tabLinearLayout.setGravity(Gravity.CENTER);
        tabContainer.addView(tabLinearLayout, new LinearLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT, 1));
    }

    public TitleMoveIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tabContainer = new IcsLinearLayout(
                context, R.attr.vpiTabPageIndicatorStyle);
        // The wrap_content width lets the container grow wider than this view and scroll.
        addView(tabContainer, new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // In the layout editor preview, returns before styled attributes and resources are read.
        if (isInEditMode()) {
            return;
        }

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        final Resources res = getResources();
        final int defaultFooterColor = res.getColor(R.color.default_title_indicator_footer_color);
        final float defaultFooterIndicatorHeight = res.getDimension(R.dimen
                .default_title_indicator_footer_indicator_height);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitlePageIndicator,
                defStyle, 0);
        footerIndicatorHeight = a.getDimension(R.styleable.TitlePageIndicator_footerIndicatorHeight, defaultFooterIndicatorHeight);
        final int footerColor = a.getColor(R.styleable.TitlePageIndicator_footerColor, defaultFooterColor);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setColor(footerColor);
        tabMarginLeft = tabMarginRight = tabMarginTop = tabMarginBottom = 0;
        a.recycle();
    }

    public void setFooterTopOffx(int footerTopOffset) {
        this.footerTopOffset = footerTopOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw footer line to the bottom
        if (viewPager != null) {
            // A pager with no pages draws no footer. setViewPager has already ensured the adapter
            // is non-null.
            if (viewPager.getAdapter().getCount() == 0) {
                return;
            }


            if (currentPage == -1 && viewPager != null) {
                currentPage = viewPager.getCurrentItem();
            }

            final float height = getHeight();
            final float cuntentWidth = this.tabContainer.getChildAt(currentPage).getWidth();
            final float indicatorHeight = footerIndicatorHeight;
            final float pageLeft = (currentPage + positionOffset + 0.5f) * cuntentWidth;
            indicatorPath.reset();
            // The footer's x comes from the widths of the tabs before currentPage.
            final float startX = currentPage == 0 ? 0 : getTabsOffset(currentPage);
            // Example: startX 200, width 300, footPadding 20, footerTopOffset 10 gives a bottom
            // edge of 220..480 and a top edge of 230..470.
            indicatorPath.moveTo(startX + footPadding + footerTopOffset, height - indicatorHeight);
            indicatorPath.lineTo(startX + footPadding, height);
            indicatorPath.lineTo(startX + cuntentWidth - footPadding, height);
            indicatorPath.lineTo(startX + cuntentWidth - footPadding - footerTopOffset,
                    height - indicatorHeight);
            indicatorPath.close();
            canvas.drawPath(indicatorPath, indicatorPaint);
        }
    }

    /**
     * Returns the left x of a tab as the sum of earlier wrapper widths. It is 0 when the position
     * exceeds the page count.
     */
    private float getTabsOffset(int curPosition) {

        float offset = 0;
        if (curPosition <= viewPager.getAdapter().getCount()) {
            for (int i = 0; i < curPosition; i++) {
                offset += this.tabContainer.getChildAt(i).getWidth();
            }
        }
        return offset;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored so onPageSelected can tell whether a drag or settle is still running.
        scrollState = state;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While scrolling, currentPage is left to onPageScrolled; only an idle selection updates
        // it here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            invalidate();
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        setCurrentItem(position);
    }

    private ViewPager viewPager;

    @Override
    public void setViewPager(ViewPager view) {
        // Re-binding the same pager does not rebuild the tabs.
        if (this.viewPager == view) {
            return;
        }
        // The pager holds a single listener slot. This indicator takes it, so clients register
        // through setOnPageChangeListener here and receive forwarded events.
        if (this.viewPager != null) {
            //noinspection deprecation
            this.viewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        // Throws before binding because tab building and drawing rely on a non-null adapter.
        if (adapter == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        }

        viewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds every tab from the adapter, then restores selection styling through
        // setCurrentItem.
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        IconPagerAdapter iconAdapter = null;
        if (adapter instanceof IconPagerAdapter) {
            iconAdapter = (IconPagerAdapter) adapter;
        }
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Null titles become empty text so the tab count still matches the page count.
            if (title == null) {
                title = EMPTY_TITLE;
            }
            int iconResId = 0;
            if (iconAdapter != null) {
                iconResId = iconAdapter.getIconResId(i);
            }
            addTab(i, title, iconResId);
        }

        // Example: with 3 pages, a stored item of 5 becomes 2.
        if (currentItem > count) {
            currentItem = count - 1;
        }

        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // The initial position overrides the one restored in notifyDataSetChanged.
        setCurrentItem(initialPosition);
    }

    /**
     * The text setters restyle existing tabs on the next setCurrentItem. New TabViews read the
     * unselected size and color when they are built.
     */
    public void setSelTabTextSize(float selTabTextSize) {
        this.selTabTextSize = selTabTextSize;
    }

    public void setTabTextColor(int color) {
        this.tabTextColor = color;
    }

    public void setSelTabTextColor(int color) {
        this.selTabTextColor = color;
    }

    public void setTabTextSize(int size) {
        this.tabTextSize = size;
    }

    private int currentItem;

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    /**
     * Throws until a pager is bound. It drives the pager, restyles every tab in sp units, and
     * centers the selected one.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        currentItem = item;
        viewPager.setCurrentItem(item, smoothScroll);

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            // Container children are wrappers, and the TabView is always child 0.
            final ViewGroup tab = (ViewGroup) tabContainer.getChildAt(i);
            final TabView tabView = (TabView) tab.getChildAt(0);
            // An item outside the tab range leaves every tab unselected and triggers no scroll.
            final boolean isSelected = (i == item);
            tab.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(item);
                if (selTabTextSize > 0) {
                    tabView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, selTabTextSize);
                }
                if (selTabTextColor != 0) {
                    tabView.getTitleView().setTextColor(selTabTextColor);
                }
            } else {
                if (tabTextSize > 0) {
                    tabView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
                }

                if (tabTextColor != 0) {
                    tabView.getTitleView().setTextColor(tabTextColor);
                }
            }
        }
    }

    /**
     * A position outside the tab range does nothing.
     */
    public void setUnreadNum(int pos, int num) {
        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            if (i == pos) {
                final ViewGroup tab = (ViewGroup) tabContainer.getChildAt(i);
                final TabView tabView = (TabView) tab.getChildAt(0);
                tabView.setUnreadCount(num);
                break;
            }
        }
    }

    private class TabView extends LinearLayout {
        private int tabIndex;
        private TextView titleView;
        private TextView unreadView;

        public void setUnreadCount(int num) {
            // Zero or negative hides the badge.
            if (num <= 0) {
                unreadView.setVisibility(View.GONE);
                return;
            }

            String unreadText = String.valueOf(num);
            // 最大显示99
            String showText = unreadText;
            // Example: 99 shows "99" and 150 shows "99+".
            if (num > 99) {
                showText = "99+";
            }
            unreadView.setText(showText);
            unreadView.setVisibility(View.VISIBLE);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TabView(Context context) {
            super(context, null);
            setBackgroundDrawable(null);
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.CENTER);
            titleView = new TextView(context, null, R.attr.vpiTabPageIndicatorStyle);
            unreadView = new TextView(context, null, R.attr.vpiTabPageIndicatorStyle);

            titleView.setBackgroundDrawable(null);
            unreadView.setBackgroundResource(R.drawable.unread_count_bg);
            unreadView.setVisibility(View.GONE);

            if (tabTextColor != 0) {
                titleView.setTextColor(tabTextColor);
            }
            if (tabTextSize > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            }

            unreadView.setTextColor(Color.WHITE);
            unreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            addView(titleView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));

            addView(unreadView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        }

        /**
         * Example: with a cap of 400, a natural width of 520 is measured again at exactly 400.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Re-measure if we went beyond our maximum size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (maxTabWidth > 0 && getMeasuredWidth() > maxTabWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(maxTabWidth,
                        MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }

        public int getTabIndex() {
            return tabIndex;
        }
    }

    /**
     * The wrapper takes the style's background, so it draws the tab background. It also pushes
     * selection to each child for selector states.
     */
    private static class TabLinearLayout extends LinearLayout {
        private final int[] mAttrs = new int[]{
                android.R.attr.background,
        };

        public TabLinearLayout(Context context,
                               int defStyle) {
            super(context);
            TypedArray a = context.obtainStyledAttributes(null, mAttrs, defStyle, 0);
            // Index 0 is the only entry in mAttrs, the background attribute.
            setBackgroundDrawable(a.getDrawable(0));
            a.recycle();
        }

        @Override
        public void setSelected(boolean isSelected) {
            super.setSelected(isSelected);
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                view.setSelected(isSelected);
            }
        }
    }


    @Override
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // Receives the pager events forwarded from this indicator's own callbacks.
        pageChangeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        }
        return super.dispatchTouchEvent(ev);
    }


}
