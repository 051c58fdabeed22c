/*
 * Pull-to-refresh container for a grid or list that a subclass creates in createGridView and that
 * becomes the refreshable view. init applies shared arrow and loading icons and text styles,
 * enables pulling at both ends, and stretches the header and footer images. isReadyForPullDown and
 * isReadyForPullUp read the wrapped adapter view's scroll position to decide when a pull may
 * begin: at the very top for pull-down and at the very bottom for pull-up.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.pulltorefresh.LoadingLayout;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;

/**
 * 实现下拉刷新基本属性的默认初始化
 *
 */
public abstract class AbsPullToRefreshGridView extends PullToRefreshAdapterViewBase {

	// ===========================================================
	// Constructors
	// ===========================================================

	public AbsPullToRefreshGridView(final Context context) {
		super(context);
	}

	public AbsPullToRefreshGridView(final Context context, final Mode mode) {
		super(context, mode);
	}

	public AbsPullToRefreshGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * 子类给出被包住的网格/列表
	 */
	protected abstract AbsListView createGridView(Context context, AttributeSet attrs);

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		// The returned view is what both readiness checks cast to AdapterView, so subclasses must
		// return a list that AbsListView covers.
		return createGridView(context, attrs);
	}

	@Override
    protected void init(Context context, AttributeSet attrs) {
		super.init(context, attrs);
	    setDefaultPullDrawables(this);
	    // Enabling both ends means both drawable pairs set by setDefaultPullDrawables are shown.
	    setMode(Mode.BOTH);
	    fitLoadingImage(getHeaderLayout());
	    fitLoadingImage(getFooterLayout());
	}

	private void fitLoadingImage(LoadingLayout loadingLayout) {
	    // Any failure, such as a layout without this image id giving a null view, is swallowed, so
	    // init still finishes with the image's default scale type.
	    try {
	       ImageView imageView = (ImageView)loadingLayout.findViewById(R.id.pull_to_refresh_image);
	       imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	    } catch (Exception e) {
	        
	    }
	   
	}
	
	/**
	 * The arrows swap roles by direction: pulling down shows the down icon and releasing shows the
	 * up icon, while pulling up uses the reverse pair. Both directions share one loading icon, and
	 * the text sizes are integer resources passed on as floats.
	 */
	public static void setDefaultPullDrawables(PullToRefreshBase base) {
		Drawable pullDown2refresh = base.getResources().getDrawable(
				R.drawable.icon_refresh_down);

		Drawable pullUp2refresh = base.getResources().getDrawable(
				R.drawable.icon_refresh_up);

		Drawable loading = base.getResources().getDrawable(R.drawable.icon_loading);
		base.setPullDrawable(pullDown2refresh, Mode.PULL_DOWN_TO_REFRESH);
		base.setReleaseDrawable(pullUp2refresh, Mode.PULL_DOWN_TO_REFRESH);

		base.setPullDrawable(pullUp2refresh, Mode.PULL_UP_TO_REFRESH);
		base.setReleaseDrawable(pullDown2refresh, Mode.PULL_UP_TO_REFRESH);

		base.setLoadingDrawable(loading,Mode.BOTH);

		float mainSize = base.getResources().getInteger(R.integer.appfw_main_text_size);
		ColorStateList mainColor = base.getResources().getColorStateList(R.color.appfw_pull_to_refresh_text_sub);
		base.setTextSize(mainSize, TextType.MAIN);
		base.setTextColor(mainColor,TextType.MAIN);

		float subSize = base.getResources().getInteger(R.integer.appfw_sub_text_size);
		ColorStateList subColor = base.getResources().getColorStateList(R.color.appfw_pull_to_refresh_color_hint_text);
		base.setTextSize(subSize, TextType.SUB);
		base.setTextColor(subColor,TextType.SUB);
	}	
	@Override
	protected boolean isReadyForPullDown() {
		AdapterView<ListAdapter> adapterView = (AdapterView<ListAdapter>) getRefreshableView();

		// A first visible position of 0 means the top item may be on screen. An empty adapter
		// counts as ready at once, so an empty list can still be pulled down.
		if (null != adapterView && adapterView.getFirstVisiblePosition() <= 0) {
			// 增加了列表为空的验证
			if (adapterView.getAdapter() != null
					&& adapterView.getAdapter().isEmpty()) {
				return true;
			}
			// With the first visible position at 0 this is child index 0. It allows the pull only
			// if its top edge has not scrolled above the list's top.
			final View firstVisibleChild = adapterView.getChildAt(adapterView
					.getFirstVisiblePosition());
			return firstVisibleChild.getTop() >= 0;
		}

		return false;
	}
	// 以最后一个可见子视图的底部与列表去掉底部内边距后的底部比较
	@Override
	protected boolean isReadyForPullUp() {
		final AdapterView<ListAdapter> adapterView = (AdapterView<ListAdapter>) getRefreshableView();

		// With no children laid out, pull-up is refused; once children exist the adapter is read
		// without a null check.
		if (null != adapterView && adapterView.getChildCount() != 0) {
			ListAdapter adapter = adapterView.getAdapter();
			if (adapterView.getLastVisiblePosition() < adapter.getCount() - 1) {
				// 最后一个item仍然不可见时
				return false;
			} else {
				// last visible position = last adapter item
				final View lastVisibleChild = adapterView.getChildAt(adapterView.getChildCount() - 1);
				// For example, with a list bottom of 800 and a bottom padding of 20, the last
				// child must end at 780 or higher.
				final int listViewBottom = adapterView.getBottom() - adapterView.getPaddingBottom();

				// Return whether the bottom of the last visible child is less
				// than or
				// equal to the listview's visible bottom
				return lastVisibleChild.getBottom() <= listViewBottom;
			}
		}
		
		return false;
	}
}
