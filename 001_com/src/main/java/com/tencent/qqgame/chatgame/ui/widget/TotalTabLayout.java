/*
 * Draws a row of equal-width text tabs with an indicator view under the selected one. setTabs,
 * setTabsByResId or initTabs must run first: they store the context, titles and colours and
 * inflate the layout, and the other methods read that state. The indicator is placed through its
 * left margin, by direct layout() calls on each layout pass and during scrolling, and by translate
 * animations. currentIndex, indicatorOffset and tabWidth carry its position between these paths.
 * While the animating flag is set, animateToTab starts no second animation.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;

/**
 * <pre>
 * tab bar with a sliding indicator under the selected tab
 * </pre> 
 */
public class TotalTabLayout extends FrameLayout {
	static final String TAG = TotalTabLayout.class.getSimpleName();
	protected LinearLayout navLayout;

	/**
	 * 该view用于显示动画的那个view
	 * 从一个页面到另一个页面的时候，是动画指的是这个东西
	 */
	private View indicatorView;
	/**
	 * One view per title; when titles are null or empty it still has one slot, which holds a
	 * single untitled tab.
	 */
	private View[] tabViews;
	private String[] tabTitles;
	private Context context;
	private View tabLayoutView;
	/**
	 * Index of the selected tab, -1 until one is selected.
	 */
	int currentIndex = -1;
	
	/**
	 * Left offset in pixels that the indicator was last sent to; restoreIndicator animates from
	 * it.
	 */
	float indicatorOffset = 0;
	boolean animating = false;
	/**
	 * Cleared by the first restoreIndicator call, which only recolours the tabs.
	 */
	boolean initialState = true;
	
	/**
	 * The width of indicator
	 */
	int tabWidth = 0;
	boolean pendingSelect = false;
	/**
	 * Latest tab requested by animateToTab, stored even when that call returns early because an
	 * animation is running.
	 */
	int targetIndex = -1;
	
	int selectedColor = 0;
	int unselectedColor = 0;
	
	int lastIndex = -1;
	
	public Handler handler = new TotalTabHandler(this);
	
	public TotalTabLayout(Context context) {
		super(context);
	}
	
	public TotalTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TotalTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public int getcurrentIndex() {
		return currentIndex;
	}

	/**
	 * Set tabs
	 * 
	 * @param context
	 *            Context
	 * @param tabs
	 *            String[]
	 */
	public void setTabs(Context context, String[] tabs) {
		initTabs(context, tabs);
	}
	
	public void initTabs(Context context, String[] tabs) {
		if (tabs != null && tabs.length != 0) {
			tabViews = new View[tabs.length];
		} else {
			tabViews = new View[1];
		}
		tabTitles = tabs;
		this.context = context;
		selectedColor = context.getResources().getColor(R.color.chatplug_second_tab_selected_color);
		unselectedColor = context.getResources().getColor(R.color.chatplug_second_tab_unselected_color);
		buildViews();
	}
	
	/**
	 * set tabs by String Ids
	 * 
	 * @param context
	 *            Context
	 * @param tabResIds
	 *            int[]
	 */
	public void setTabsByResId(Context context, int[] tabResIds) {
		// An empty id array gives empty titles, which initTabs turns into a single untitled tab.
		String[] tabs = new String[tabResIds.length];
		for (int i = 0; i < tabResIds.length; ++i) {
			tabs[i] = context.getString(tabResIds[i]);
		}
		initTabs(context, tabs);
	}
	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		layoutIndicator(currentIndex);
		
	}

	public void buildViews() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout to this view and returns this view, so
		// the lookups below search this layout.
		tabLayoutView = inflater.inflate(R.layout.chatplug_total_tab_custom, this);
		
		navLayout = (LinearLayout) tabLayoutView.findViewById(R.id.nav_layout);
		indicatorView = tabLayoutView.findViewById(R.id.animation_image);
		ViewGroup.LayoutParams lp = indicatorView.getLayoutParams(); 
		
		// Integer division of the current width; before the first layout getWidth() is 0, so
		// tabWidth stays 0 until layoutIndicator recomputes it.
		tabWidth = (getWidth() / tabViews.length);
		lp.width = tabWidth;
		indicatorView.setLayoutParams(lp);
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		
		if (tabTitles != null && tabTitles.length > 1) {
			navLayout.setWeightSum(tabTitles.length); // 添加权重
			for (int i = 0; i < tabTitles.length; ++i) {
				View tabView = inflater.inflate(R.layout.chatplug_total_tab_template, null);
				TextView titleView = (TextView) tabView.findViewById(R.id.total_tab_produce);
				titleView.setText(tabTitles[i]);
				titleView.setTextColor(context.getResources().getColor(R.color.chatplug_second_tab_unselected_color));

				navLayout.addView(tabView);
				// Match-parent size with weight 1, against a weight sum equal to the tab count,
				// gives every tab an equal share of the row.
				tabView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
				tabViews[i] = tabView;
			}
			// With two or more tabs the first one starts selected, and the indicator is placed
			// under it through its margin.
			setTabSelected(0, true);
			moveIndicatorTo(0);
		} else {	//只有一个或没有标签
			// With one title or none, nothing is selected and the indicator is not positioned.
			View tabView = inflater.inflate(R.layout.chatplug_total_tab_template, null);
			if (tabTitles != null && tabTitles.length == 1)
			((TextView) tabView.findViewById(R.id.total_tab_produce))
					.setText(tabTitles[0]);
			tabViews[0] = tabView;
			navLayout.setWeightSum(1);
			navLayout.addView(tabView);
		}
	}
	
	public void moveIndicatorTo(final int pos){
		float fromIndex = (getWidth() / tabTitles.length);
		// Centres the indicator in cell pos: width 720 and 3 tabs give a cell of 240 and a
		// tabWidth of 240, so pos 2 yields (240-240)/2+480 = 480.
		float offset = (fromIndex - tabWidth) / 2 + (fromIndex * pos);
		indicatorOffset = offset;
		currentIndex = pos;
		if(indicatorView != null){
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
			lp.leftMargin = (int) offset;
			indicatorView.setLayoutParams(lp);
			indicatorView.setVisibility(View.VISIBLE);
		}
	}
	
	public View getTabView(int pos) {
		// Out-of-range positions return null instead of throwing.
		if (pos < 0 || tabViews.length < pos + 1)
			return null;
		return tabViews[pos];
	}
	
	/**
	 * <pre>
	 * get the view of tab layout
	 * caller can translate begin pos of the tab layout
	 * </pre>
	 * @return View
	 */
	public View getTabLayout(){
		return tabLayoutView;
	}
	
	/**
	 * 去选择所有的tab
	 */
	public void resetTabColors(){
		if(tabViews != null){
			for(int i=0;i<tabViews.length;i++){
				((TextView) tabViews[i].findViewById(R.id.total_tab_produce))
					.setTextColor(unselectedColor);
			}
		}	
	}
	
	public void setTabSelected(int pos, boolean selected) {
		// Only selecting changes currentIndex; deselecting just recolours the text.
		TextView text = (TextView) tabViews[pos]
		                              .findViewById(R.id.total_tab_produce);
		if (selected) {
			text.setTextColor(selectedColor);
			currentIndex = pos;
		} else
			text.setTextColor(unselectedColor);
	}

	/**
	 * <pre>
	 * update a tab color
	 * not use this unless you know what will happen
	 * </pre>
	 * @param pos
	 * @param selected
	 */
	public void updateTabColor(int pos, boolean selected) {
		// Unlike setTabSelected, out-of-range positions such as -1 are ignored, colours are read
		// from resources on each call, and currentIndex is left alone.
		if (pos < 0 || pos >= tabViews.length) {
			return;
		}
		TextView text = (TextView) tabViews[pos]
		                              .findViewById(R.id.total_tab_produce);
		if (selected) {
			text.setTextColor(context.getResources().getColor(R.color.chatplug_second_tab_selected_color));
		} else {
			text.setTextColor(context.getResources().getColor(R.color.chatplug_second_tab_unselected_color));
		}
	}

	/**
	 * layout the indicator of this index
	 * @param index
	 */
	public void layoutIndicator(int index) {
		if (tabTitles != null && tabTitles.length > 0) { // 背景image
			ViewGroup.LayoutParams lp = indicatorView.getLayoutParams(); 
			tabWidth = (getWidth() / tabViews.length);
			lp.width = tabWidth;
			indicatorView.setLayoutParams(lp);
			float fromIndex = (getWidth() / tabTitles.length);
			int offset = (int) ((fromIndex - tabWidth) / 2 + (fromIndex * index));
			// Calling layout() directly overrides the position the parent just gave the indicator;
			// with currentIndex -1 the offset lands one cell left of the view, for example -240.
			indicatorView.layout(offset, indicatorView.getTop(), offset + indicatorView.getWidth(), indicatorView.getBottom());
			getTabLayout().invalidate();
		}
	}
	
	/**
	 * scroll indicator from fromIndex to the next tab
	 * @param fromIndex
	 * @param progressRatio
	 */
	public void scrollIndicator(int fromIndex, float progressRatio) {
		float fromOffset = (getWidth() / tabTitles.length);
		// progressRatio moves the indicator a fraction of a cell to the right: a cell of 240,
		// fromIndex 1 and ratio 0.5 give 240+120 = 360.
		int offset = (int) ((fromOffset - tabWidth) / 2 + (fromOffset * fromIndex) + fromOffset * progressRatio);
		indicatorView.layout(offset, indicatorView.getTop(), offset + indicatorView.getWidth(), indicatorView.getBottom());
	}
	
	/**
	 * 动画到指定的tab
	 * 
	 * @param fromPos
	 * @param toPos
	 */
	public void animateToTab(int fromPos, int toPos) {
		targetIndex = toPos;
		if (animating) {
			return;
		}
		
		// When pendingSelect is set, the colours switch at once and nothing animates from here; if
		// the indicator still sits at margin 0, the recursive call below now takes the animating
		// branch and moves it to currentIndex.
		if (pendingSelect) { // 当前不处于可选状态:马上选中
			// 恢复选中状态
				resetTabColors();
			updateTabColor(toPos, true);
			pendingSelect = false;
			if(indicatorView != null){
				FrameLayout.LayoutParams lp = (LayoutParams) indicatorView.getLayoutParams();
				boolean atLeft = lp.leftMargin == 0;
				if(atLeft){
					// fromPos -1 makes offsetFrom negative, which is clamped to 0, so the
					// indicator slides in from the left edge.
					animateToTab(-1, currentIndex);
				}
			}
		} else { // 移动到相应的位置
			if(indicatorView != null){
				FrameLayout.LayoutParams lp = (LayoutParams) indicatorView.getLayoutParams();
				// onLayout places the indicator at the target tab and the translation runs
				// relative to that position, so a leftover margin would add to it.
				lp.leftMargin = 0;
				indicatorView.setLayoutParams(lp);
			}
			this.animating = true;
			float fromWidth = (getWidth() / tabTitles.length);
			float offsetTo = (fromWidth - tabWidth) / 2 + (fromWidth * toPos);
			float offsetFrom = (fromWidth - tabWidth) / 2 + (fromWidth * fromPos); //left上角的位置先
			if(offsetFrom < 0){
				offsetFrom = 0;
			}
			indicatorOffset = offsetTo;
			
			// The animation starts displaced by the distance between the two offsets and ends at
			// zero, the laid-out target: from tab 0 to tab 2 with 240-pixel cells it runs from
			// -480 to 0.
			Animation anim = new TranslateAnimation(offsetFrom - offsetTo, 0, 0, 0); // 移动动画
			anim.setAnimationListener(new TotalTabAnimationListener(this, toPos));
			anim.setFillEnabled(true);
			// Fill-after keeps the final transform once the run ends.
			anim.setFillAfter(true);
			anim.setDuration(350);
			if(indicatorView != null){
				indicatorView.startAnimation(anim);
			}
			// Set right away so that a layout pass during the animation places the indicator at
			// the target tab.
			currentIndex = toPos;
		}
	}
	
	/**
	 * <pre>
	 * restore indicator tab
	 * </pre>
	 */
	public void restoreIndicator() {
		// Without an indicator, during an animation, or on the first call, only the tab colours
		// are restored; clearing initialState lets later calls animate.
		if (indicatorView == null || animating || initialState) {
			resetTabColors();
				updateTabColor(currentIndex, true);

			initialState = false;
			return;
		}
		indicatorView.setVisibility(View.VISIBLE);
		
		float fromWidth = (getWidth() / tabTitles.length);
		float offsetTo = fromWidth / 2 - tabWidth / 2 + fromWidth * currentIndex;
		
		// The indicator already rests under the current tab, so no animation is started.
		if(Math.abs(indicatorOffset - offsetTo) < 0.01){
			return;
		}
		
		if(indicatorView != null){
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
			lp.leftMargin = 0;
			indicatorView.setLayoutParams(lp);
		}
		
		this.animating = true;
		
		// indicatorOffset is read before it is overwritten, so the animation runs from the old
		// position to the current tab.
		Animation anim = new TranslateAnimation(indicatorOffset - offsetTo, 0, 0, 0);
		indicatorOffset = offsetTo;
		anim.setAnimationListener(new TabResetListener(this));
		anim.setFillEnabled(true);
		anim.setFillAfter(true);
		anim.setDuration(300);
		indicatorView.startAnimation(anim);
	}
	
}
