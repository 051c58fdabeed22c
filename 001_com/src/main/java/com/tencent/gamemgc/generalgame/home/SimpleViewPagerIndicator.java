/*
 * Horizontal tab strip for a paged view. setTitles builds one TextView per title, gives each a
 * click listener that reports its tab index, and sizes a single indicator drawable to one tab's
 * width. The host moves the indicator by calling setPageOffset as pages scroll; this stores a
 * horizontal offset that dispatchDraw uses to paint the drawable along the bottom edge after the
 * children. Selection is shown by changing each tab view's selected state and text size. The
 * constructor reads the indicator drawable, its height and the text colours from the
 * ViewPagerIndicator styleable.
 */
package com.tencent.gamemgc.generalgame.home;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SimpleViewPagerIndicator extends LinearLayout {

	static final ALog.ALogger logger = new ALog.ALogger(SimpleViewPagerIndicator.class.getSimpleName());

	public interface OnTabClickListener {
		void onTabClick(int index);
	}

	/**
	 * Holds the tab views in display order and is rebuilt with the children in populateTabs. A
	 * position in this list is the tab position used by getTabView and the select methods.
	 */
	private List<TextView> tabViews = new ArrayList<TextView>();

	private Drawable indicatorDrawable;

	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Number of titles last set. It stays zero until setTitles runs, and setIndicatorBounds
	 * returns early while it is zero so it never divides by it.
	 */
	private int tabCount;

	private String[] titles;

	private ColorStateList tabTextColors;

	/**
	 * Horizontal pixel offset of the indicator's left edge. setPageOffset sets it and dispatchDraw
	 * applies it as a canvas translation.
	 */
	private float scrollOffset;

	private int tabTextColor;

	/**
	 * Indicator height in pixels, read from the styleable with a default of 0. The drawable is
	 * drawn this far above the bottom edge.
	 */
	private float indicatorHeight;

	OnTabClickListener onTabClickListener;

	public SimpleViewPagerIndicator(Context context) {
		this(context, null);
	}

	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
		Drawable d = a.getDrawable(7);
		if (d != null) {
			setIndicatorDrawable(d);
		}
		indicatorHeight = a.getDimension(6, 0);
		// A colour state list lets tab text follow the selected state. Without one, a single
		// colour is read from the same attribute, defaulting to opaque white.
		tabTextColors = a.getColorStateList(8);
		if (tabTextColors == null) {
			tabTextColor = a.getColor(8, 0xFFFFFFFF);
		}
		a.recycle();
	}

	public int getTabCount() {
		return tabCount;
	}

	public View getTabView(int position) {
		return tabViews.get(position);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		logger.info("onSizeChanged:" + w + ", " + h + ", " + oldw + ", " + oldh);
		setIndicatorBounds(w);
	}

	/**
	 * Sizes the drawable to one tab's width by integer division, e.g. width 1000 with 3 tabs gives
	 * 333. The origin stays at 0,0 because dispatchDraw moves the canvas instead.
	 */
	private void setIndicatorBounds(int w) {
		if (tabCount == 0)
			return;
		int itemWidth = w / tabCount;
		if (indicatorDrawable != null) {
			indicatorDrawable.setBounds(0, 0, itemWidth, (int) indicatorHeight);
		}
	}

	/**
	 * 设置标题数组
	 */
	public void setTitles(String[] titles) {
		this.titles = titles;
		tabCount = titles.length;
		populateTabs();
		requestLayout();
		invalidate();
		// getWidth is zero before the first layout. In that case onSizeChanged sets the bounds
		// again once the real width is known.
		setIndicatorBounds(getWidth());
	}

	public void setIndicatorColor(int color) {
		setIndicatorDrawable(new ColorDrawable(color));
	}

	public void setIndicatorDrawable(Drawable d) {
		if (this.indicatorDrawable == d) {
			return;
		}
		this.indicatorDrawable = d;
		// Before layout the width is zero, so the bounds are left for onSizeChanged to set.
		if (getWidth() != 0)
			setIndicatorBounds(getWidth());
		invalidate();
	}

	/**
	 * 重写dispatchDraw，在scrollOffset处绘制指示器
	 * 
	 * @see android.view.ViewGroup#dispatchDraw(android.graphics.Canvas)
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		canvas.save();
		// Moves the canvas to the scroll offset and to the top of the indicator band at the
		// bottom, so the drawable's 0,0 bounds land under the current tab.
		canvas.translate(scrollOffset, getHeight() - indicatorHeight); // offset
		if (indicatorDrawable != null)
			indicatorDrawable.draw(canvas);
		canvas.restore();
	}

	/**
	 * @param positionOffset
	 *            position offset in a tab
	 */
	public void setPageOffset(int position, float positionOffset) {
		// The offset is one tab width times the fractional position, with the tab width
		// integer-divided first. For example, width 1000 with 4 tabs at position 1 and offset 0.5
		// gives 250 × 1.5 = 375. Titles must already be set, since tabCount is the divisor.
		if (position + positionOffset != 0)
			scrollOffset = getWidth() / tabCount * (position + positionOffset);
		else
			scrollOffset = 0;
		invalidate();
	}

	/**
	 * 高亮选择title,同时改变TextView的样式属性
	 */
	public void selectTab(int position) {
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setSelected(false);
			tabViews.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		}
		tabViews.get(position).setSelected(true);
		tabViews.get(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	}

	/**
	 * 设置选中的先项
	 * 
	 * @param enlarge
	 *            是否放大选中项文字大小
	 */
	public void setTabSelected(int position, boolean enlarge) {
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setSelected(false);
			tabViews.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		}
		tabViews.get(position).setSelected(true);
		if (enlarge)
			tabViews.get(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	}

	private void populateTabs() {
		// Existing tabs are removed first so that repeated setTitles calls do not stack rows of
		// tabs.
		if (getChildCount() > 0) {
			this.removeAllViews();
			tabViews.clear();
		}
		final int tabCount = titles.length;
		for (int i = 0; i < tabCount; ++i) {
			TextView tabView = (TextView) View.inflate(getContext(), R.layout.mgc_main_tab_view, null);
			LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			// Up to five tabs share the width equally by weight. Beyond five, each tab gets a
			// fixed fifth of the screen width, e.g. 7 tabs on a 1080px screen are 216px each,
			// 1512px in all.
			if (tabCount <= 5) {
				lp.weight = 1f;
			} else {
				lp.width = DeviceUtils.getScreenWidth(getContext()) / 5;
			}
			tabView.setLayoutParams(lp);
			if (tabTextColors != null) {
				tabView.setTextColor(tabTextColors);
			} else {
				tabView.setTextColor(tabTextColor);
			}
			tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tabView.setText(titles[i]);
			// Each listener captures its own index, so a click reports its position even though
			// all listeners point at the same indicator.
			tabView.setOnClickListener(new TabViewClickListener(this, i));
			addView(tabView);
			tabViews.add(tabView);
		}
	}

	public void setOnTabClickListener(OnTabClickListener listener) {
		onTabClickListener = listener;
	}

	/**
	 * Holds the indicator explicitly and forwards a click only if a listener is set at the moment
	 * of the click.
	 */
	private static class TabViewClickListener implements View.OnClickListener {
		private final SimpleViewPagerIndicator indicator;
		private final int index;

		TabViewClickListener(SimpleViewPagerIndicator indicator, int index) {
			this.indicator = indicator;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			if (indicator.onTabClickListener != null) {
				indicator.onTabClickListener.onTabClick(index);
			}
		}
	}
}
