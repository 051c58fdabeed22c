/*
 * Horizontal tab strip that inflates one TextView per title and draws an indicator bar under the
 * selected tab, with an optional gift flag and red dot added after the tabs. setTitles builds the
 * tabs, selectTab marks one tab as selected and records its view, and scrollToTab computes the
 * indicator's horizontal offset. dispatchDraw then paints the drawable at that offset along the
 * bottom edge. Tabs are either sized to their text and centred as a group with fixed margins, or
 * given equal slots when average width is on; the sizing and offset math follow whichever mode is
 * set.
 */
package com.tencent.gamemgc.common.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

/** 
 * 可显示礼包标记和红点的标签页指示器
 */
public class SpecialPagerIndicator extends LinearLayout {
    static final ALog.ALogger logger = new ALog.ALogger(SpecialPagerIndicator.class.getSimpleName());

    public static interface OnTabClickListener {
        public void onTabClick(int position);
    }

    /**
     * Read when a tab is clicked rather than when tabs are built, so a listener set after
     * setTitles still receives clicks.
     */
    OnTabClickListener tabClickListener;

    private Drawable indicatorDrawable;
    /**
     * Left edge of the indicator in pixels from this view's left, set by scrollToTab.
     */
    private float indicatorOffset;
    private float indicatorHeight;
    private ColorStateList indicatorColors;
    private int indicatorColor;

    /**
     * Mirrors titles.length after setTitles; dispatchDraw sizes the indicator only while it is
     * non-zero.
     */
    private int tabCount;
    private List<TextView> tabViews = new ArrayList<TextView>();
    private int tabLayoutResId = R.layout.mgc_sociaty_tab_view;
    private int tabMargin = 0;
    private int titleWidthPadding = 0;

    private String[] titles;
    private TextView selectedView = null;
    /**
     * Stays -1 until scrollToTab runs, which tells dispatchDraw to place the indicator on the
     * first tab.
     */
    private int selectedIndex = -1;
    private boolean averageTabWidth = false;

    ImageView giftFlagView = null;
    TextView redDotView = null;

    public SpecialPagerIndicator(Context context) {
        this(context, null);
    }

    public SpecialPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the indicator drawable, height and colours by fixed index from the
        // ViewPagerIndicator styleable. The single colour is read only when no colour state list
        // is given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);

        Drawable drawable = typedArray.getDrawable(7);
        if (drawable != null) {
            setIndicatorDrawable(drawable);
        }
        indicatorHeight = typedArray.getDimension(6, 0);
        indicatorColors = typedArray.getColorStateList(8);
        if (indicatorColors == null) {
            indicatorColor = typedArray.getColor(8, Color.WHITE);
        }
        typedArray.recycle();
    }

    public int getTabCount() {
        return tabCount;
    }

    public void setTabTextViewLayoutResId(int layoutResId) {
        tabLayoutResId = layoutResId;
    }

    /**
     * Takes dp and stores pixels. Set it before setTitles, since inflateTabs applies the margin
     * while building the tabs.
     */
    public void setTabMargingWidth(int width) {
        tabMargin = DeviceUtils.dipToPx(getContext(), width);
    }

    /**
     * Takes dp; the indicator is drawn wider than its reference width by twice this value, half on
     * each side.
     */
    public void setIndicatorWidthThanTitle(int padding) {
        this.titleWidthPadding = DeviceUtils.dipToPx(getContext(), padding);
    }

    /**
     * Read by inflateTabs for layout and by scrollToTab and dispatchDraw for the indicator, so set
     * it before setTitles.
     */
    public void setIsTextViewAverage(boolean average) {
        averageTabWidth = average;
    }

    private void addGiftFlag() {
        giftFlagView = new ImageView(getContext());
        giftFlagView.setImageResource(R.drawable.mgc_sociaty_gift_flag);

        LinearLayout.LayoutParams layoutParam;
        layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0, 0, 0, DeviceUtils.dipToPx(getContext(), 7.0F));
        giftFlagView.setLayoutParams(layoutParam);
        addView(giftFlagView);
    }

    private void addRedDot() {
        redDotView = new TextView(getContext());
        redDotView.setBackgroundResource(R.drawable.mgc_sociaty_chatroom_reddot_shape);

        LinearLayout.LayoutParams layoutParam;
        layoutParam = new LayoutParams(DeviceUtils.dipToPx(getContext(), 10.0F),
                                       DeviceUtils.dipToPx(getContext(), 10.0F));
        layoutParam.setMargins(0, 0, 0, DeviceUtils.dipToPx(getContext(), 7.0F));
        redDotView.setLayoutParams(layoutParam);
        addView(redDotView);
    }

    public void ensureGiftFlag() {
        if (giftFlagView == null) {
            addGiftFlag();
        }
    }

    public void ensureRedDot() {
        if (redDotView == null) {
            addRedDot();
        }
    }

    /**
     * Creates both markers if needed, then shows exactly one of them: the red dot when show is
     * true, the gift flag otherwise.
     */
    public void showRedDot(boolean show) {
        if (giftFlagView == null) {
            addGiftFlag();
        }

        if (redDotView == null) {
            addRedDot();
        }

        if (show) {
            giftFlagView.setVisibility(View.GONE);
            redDotView.setVisibility(View.VISIBLE);
        } else {
            giftFlagView.setVisibility(View.VISIBLE);
            redDotView.setVisibility(View.GONE);
        }
    }

    /**
     * titles must not be null. Rebuilding clears the old tabs and markers and makes the first tab
     * the drawn target, but selectedIndex keeps its previous value.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
        this.tabCount = titles.length;
        inflateTabs();
        requestLayout();
        invalidate();
    }

    public void setIndicatorColor(int color) {
        setIndicatorDrawable(new ColorDrawable(color));
    }

    /**
     * Invalidates only when a different drawable object is passed.
     */
    public void setIndicatorDrawable(Drawable drawable) {
        if (indicatorDrawable != drawable) {
            indicatorDrawable = drawable;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        canvas.save();

        // In equal-width mode the indicator width is the selected title's text width plus padding
        // on both sides; otherwise it is the whole tab view's width plus padding. For example, a
        // 120 px tab with padding 8 gives 136. Bounds start at 0 because the canvas translation
        // below positions them.
        if (tabCount != 0 && selectedView != null) {
            float width = averageTabWidth ?
                    selectedView.getPaint().measureText(selectedView.getText().toString()) + titleWidthPadding * 2 :
                    selectedView.getWidth() + titleWidthPadding * 2;

            if (indicatorDrawable != null) {
                indicatorDrawable.setBounds(0, 0, (int) width, (int) indicatorHeight);
            }
        }

        // On the first draw no tab has been scrolled to, so the indicator is placed on tab 0.
        // scrollToTab invalidates, which triggers another draw.
        if (selectedIndex == -1) {
            scrollToTab(0);
        }

        // Moves the origin to the indicator offset and to the bottom edge minus the indicator
        // height, so the bar sits flush with the bottom.
        canvas.translate(indicatorOffset, getHeight() - indicatorHeight);

        if (indicatorDrawable != null) {
            indicatorDrawable.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Records the index and recomputes indicatorOffset from the tabs' current measured widths,
     * which are zero before layout. It does not change which tab is marked selected, so pair it
     * with selectTab.
     */
    public void scrollToTab(int tabIndex) {
        selectedIndex = tabIndex;
        if (!averageTabWidth) {
            // Group-centred mode: the total width of the tabs and margins is centred in this view.
            // The offset is the left gap, plus the widths and margins before the chosen tab, minus
            // the padding so the wider bar stays centred. Example: widths 100, 80 and 120 with
            // margin 20 in a 540 px view give a total of 340 and a gap of 100. Tab 2 adds 120 +
            // 100 = 220, so padding 10 gives an offset of 310.
            int containerWidth = 0;
            for (int i = 0; i < tabViews.size(); i++) {
                int vw = tabViews.get(i).getWidth();
                containerWidth += vw + (i > 0 ? tabMargin : 0);
            }
            int f_space = (getWidth() - containerWidth) / 2;
            int inf_w = 0;

            for (int i = 0; i < tabViews.size(); i++) {
                if (i > 0) {
                    inf_w += tabMargin + tabViews.get(i - 1).getWidth();
                }
                if (i == tabIndex) {
                    break;
                }
            }
            indicatorOffset = f_space + inf_w - titleWidthPadding;
        } else if (selectedView != null) {
            // Slots use screen width divided by tab count, or a fifth of it past five tabs. The
            // indicator is centred in the slot using the selected title's width. Example: 1080 px,
            // 4 tabs gives 270. A title of 100 with padding 10 at index 1 gives 270 + 75 = 345.
            float width = tabViews.size() <= 5 ?
                    DeviceUtils.getScreenWidth(getContext()) * 1.0f / tabViews.size() :
                    DeviceUtils.getScreenWidth(getContext()) / 5;
            float titleWidth = selectedView.getPaint().measureText(selectedView.getText().toString());
            float offset = tabIndex * width;
            indicatorOffset = offset + (width - titleWidth - titleWidthPadding * 2) / 2;
        }
        invalidate();
    }

    /**
     * Indexes at or above the tab count are ignored. Every tab is deselected first so only one
     * stays selected; the indicator does not move.
     */
    public void selectTab(int tabIndex) {
        if (tabIndex < tabViews.size()) {
            for (int idx = 0; idx < tabViews.size(); idx++) {
                tabViews.get(idx).setSelected(false);
            }
            tabViews.get(tabIndex).setSelected(true);
            selectedView = tabViews.get(tabIndex);
        }
    }

    /**
     * Called from setTitles. Any existing children, including the gift flag and red dot, are
     * removed and their references cleared, so those markers are recreated on next use.
     */
    private void inflateTabs() {
        if (getChildCount() > 0) {
            removeAllViews();
            tabViews.clear();
            giftFlagView = null;
            redDotView = null;
        }
        int size = titles.length;
        for (int index = 0; index < size; index++) {
            final TextView tab = (TextView) View.inflate(getContext(), tabLayoutResId, null);
            tab.setText(titles[index]);

            LinearLayout.LayoutParams lp;
            if (averageTabWidth) {
                lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                // Up to five tabs share the width by weight. Beyond five, each tab gets a fixed
                // fifth of the screen width, so the tabs together span more than the screen, for
                // example seven fifths of it for seven tabs.
                if (size <= 5) {
                    lp.weight = 1.0f;
                } else {
                    lp.width = DeviceUtils.getScreenWidth(getContext()) / 5;
                }
            } else {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // In text-width mode every tab except the first gets tabMargin on its left, which
                // matches the sum computed in scrollToTab.
                if (index > 0) {
                    lp.setMargins(tabMargin, 0, 0, 0);
                }
            }
            tab.setLayoutParams(lp);
            // Copied to a final local so each click handler reports its own index.
            final int tabIndex = index;
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(tabIndex);
                    }
                }
            });
            addView(tab);
            tabViews.add(tab);
        }

        // The first tab becomes the view that dispatchDraw measures, even before any selectTab
        // call.
        if (tabViews.size() > 0) {
            selectedView = tabViews.get(0);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

}
