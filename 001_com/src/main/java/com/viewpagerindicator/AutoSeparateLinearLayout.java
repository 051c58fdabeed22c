/*
 * Lays out its children as a row of tabs separated by one shared gap, widening that gap so the row
 * fills the parent width when a positive minimum gap is set. Measuring picks the gap and sets this
 * view's width from it, and layout places each child using the same gap, so a measure pass must
 * come first. Without a positive minimum, IcsLinearLayout's own measure and layout stand.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoSeparateLinearLayout extends IcsLinearLayout {
    /**
     * At zero or below, the custom measure and layout are skipped.
     */
    private int _minTabSeparatorWidth;//依据tab内部最小的分割线
    /**
     * Set during measure and reused by layout; half of it is the margin before the first tab.
     */
    private int _tabSeparatorWidth;//依据tab内部实际分割线
    private boolean _forceUseMinTabSeparatorWidth = false;
	public AutoSeparateLinearLayout(Context context, int defStyle) {
		super(context, defStyle);
	}
	
	public void setMinTabSeparatorWidth(int minw) {
		_minTabSeparatorWidth = minw;
	}
	
	public void setForceUseMinTabSeparatorWidth(boolean v) {
	    _forceUseMinTabSeparatorWidth = v;
	}
	
	private int getMinTabsMargin() {
		return _minTabSeparatorWidth / 2;
	}
	
	private int getTabsMargin() {
		return _tabSeparatorWidth / 2;
	}
	
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first so the children have measured widths before they are summed.
        if (hasMinTabSeparatorWidth()) {
        	measureTabs(widthMeasureSpec, heightMeasureSpec);
        }
    }

	private boolean hasMinTabSeparatorWidth() {
		return _minTabSeparatorWidth > 0;
	}
	
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (hasMinTabSeparatorWidth()) {
            layoutTabs();
        }
    }
    
	private void measureTabs(int widthMeasureSpec, int heightMeasureSpec) {
		List<View> tabViews = getTabViews();
		setTabSeparatorWidth(tabViews);
		int width = totalTabsWidth(tabViews);
		// The height from the normal measure is kept; only the width is replaced.
		setMeasuredDimension(
				resolveSize(width, widthMeasureSpec),
				resolveSize(getMeasuredHeight(), heightMeasureSpec));
	}
	
	/**
	 * 手工分割子View控件布局
	 */
	private void layoutTabs() {
		List<View> tabViews = getTabViews();
		int left = 0, right = 0;
		int margin = getTabsMargin();
		for(int i = 0; i < tabViews.size(); i++) {
			View tabView = tabViews.get(i);
			// The first tab starts after half a gap; each later one starts a full gap after the
			// previous right edge.
			left = (i == 0 ? margin : right + _tabSeparatorWidth);
			right = left + tabView.getMeasuredWidth();
			if (i == tabViews.size() - 1) {//最后的
				// When the gap stayed at the minimum and was not forced, the last tab is widened
				// by the trailing margin.
				if (_tabSeparatorWidth == _minTabSeparatorWidth
						&& !_forceUseMinTabSeparatorWidth) {//没有更多可以拉伸的空间了
				    right += margin;
				}				
			}
			int top = tabView.getTop();
			int bottom = tabView.getBottom();
			tabView.layout(left, top, right, bottom);
		}
	}
	
	private List<View> getTabViews() {
		List<View> tabViews = new ArrayList<View>();
		for(int i = 0, len = this.getChildCount(); i < len; ++i) {
			tabViews.add(this.getChildAt(i));
		}
		return tabViews;
	}

	private void setTabSeparatorWidth(List<View> tabViews) {
	    // An empty child list leaves the previous gap in place.
	    if (!CollectionUtils.isEmpty(tabViews)) {
	        if (_forceUseMinTabSeparatorWidth) {
	            _tabSeparatorWidth = _minTabSeparatorWidth;
	            return;
	        }

	        int tabsWidth = sumTabWidths(tabViews);
	        int tabsMargin = getMinTabsMargin() * 2;
	        int tabsSeperatorWidth = (tabViews.size() - 1) * _minTabSeparatorWidth;
	        // Example: three 100 px tabs with a minimum gap of 20 need 20 + 40 + 300 = 360 px; in
	        // a 480 px parent the gap becomes (480 - 300) / 3 = 60, and totalTabsWidth then gives
	        // 60 + 120 + 300 = 480.
	        int tabsWidthWithMinSeparator = tabsMargin + tabsSeperatorWidth + tabsWidth;

	        int parentWidth = getTabsParentWith();
	        if (tabsWidthWithMinSeparator >= parentWidth) {
	            _tabSeparatorWidth = _minTabSeparatorWidth;
	        } else {
	            int diff = parentWidth - tabsWidth;
	            // Dividing by the tab count rather than the gap count leaves room for the two
	            // half-gap margins, so the row matches the parent width except for rounding down.
	            _tabSeparatorWidth = (int) (1.0f * diff / (tabViews.size() * 1.0f));
	        }
	    }
    }

    private int sumTabWidths(List<View> tabViews) {
        int tabsWidth = 0;
        for(int i = 0; i < tabViews.size(); ++i) {
        	tabsWidth += (tabViews.get(i)).getMeasuredWidth();
        }
        return tabsWidth;
    }
    
	private int getTabsParentWith() {
		// A positive default width from a GetViewGroupSizeInterface parent wins; otherwise the
		// screen width is used.
		ViewParent parent = getParent();
		if(parent instanceof GetViewGroupSizeInterface){
			GetViewGroupSizeInterface parentGroup = (GetViewGroupSizeInterface)parent ;
			int width = parentGroup.getDefaultWidth();
			if(width > 0){
				return width;
			}
		}
		return DeviceUtils.getScreenWidth(getContext()) ;
	}

    private int totalTabsWidth(List<View> tabViews) {
        int margin = getTabsMargin();
        int tabsMargin = margin * 2;
        int tabsSeperatorWidth = (tabViews.size() - 1) * _tabSeparatorWidth;
        return tabsMargin + tabsSeperatorWidth + sumTabWidths(tabViews);
    }
}
