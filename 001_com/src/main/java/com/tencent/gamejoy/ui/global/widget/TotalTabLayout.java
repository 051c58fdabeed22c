/*
 * Builds a row of equal-width tabs, each with a title and an optional icon, inside this frame,
 * plus an indicator view one tab wide that is moved under the current tab. setTabs,
 * setTabsFromResIds and setTabsWithIcons all end in initTabs and then buildTabs, so the activity
 * and the titles are in place before anything is inflated. currentIndex, tabWidth and animationX
 * are shared by every placement path. moveIndicator sets a left margin, onLayout and
 * scrollIndicator call layout directly, and animateToTab and restoreIndicator run a translate
 * animation that ends at zero offset. While the animating flag is set, animateToTab only records
 * its target and restoreIndicator only recolors the titles.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.ui.base.TActivity;

public class TotalTabLayout extends FrameLayout {

	static final String TAG = TotalTabLayout.class.getSimpleName();
	
	private View animationView;

	
	private String[] tabTitles;//tab的标题

	private View[] tabViews;// 实际的每个tab选项的实例
	
	private Drawable[] tabIcons;//tab的图标

	private View tabLayoutView;// 整体tab的实例

	private LinearLayout navLayout;//存放各tab的view

	/**
	 * Stays -1 until a tab is selected. setTabSelected, moveIndicator and animateToTab all write
	 * it, and onLayout places the indicator from it.
	 */
	int currentIndex = -1;

	/**
	 * Last intended left offset of the indicator in pixels. restoreIndicator compares its new
	 * target against this value to decide whether to animate.
	 */
	float animationX = 0;

	/**
	 * Set to true before each translate animation starts. While it is true, animateToTab returns
	 * after storing targetIndex, and restoreIndicator takes its recolor-only branch.
	 */
	boolean animating = false;

	/**
	 * Only the first restoreIndicator call sees this as true. That call recolors the titles and
	 * clears the flag without animating.
	 */
	boolean firstLayout = true;

	/**
	 * The defaults are the style 1 colors, so a layout that never calls setStyle uses the sub
	 * style.
	 */
	int selectedColor = DLApp.getAppContext().getResources().getColor(R.color.sub_second_tab_selected_color),
			unselectedColor = DLApp.getAppContext().getResources().getColor(R.color.sub_second_tab_unselected_color);

	/**
	 * Width of one tab in pixels. buildTabs first sets it to screen width divided by tab count
	 * (1080 / 3 = 360), and onLayout then recomputes it from this view's real width.
	 */
	int tabWidth = 0;

	TActivity activity;

	/**
	 * When true, the next animateToTab call recolors the titles instead of animating, then clears
	 * the flag.
	 */
	boolean restoreSelection = false;

	/**
	 * Holds the most recent toTab passed to animateToTab, even when that call returned early
	 * because an animation was running.
	 */
	int targetIndex = -1;

	/**
	 * Created with a reference to this view.
	 */
	public Handler handler = new TotalTabLayoutHandler(this);
	
	int style = 1;//0为top样式，1为sub样式

	private boolean miniStyle = false;

	public int getcurrentIndex(){
		return currentIndex;
	}
	
	/**
	 * Any value other than 0 or 1 keeps the current colors. Titles that already exist keep their
	 * old color until they are recolored by setTabSelected, setTabTextColor or resetTabColors.
	 */
	public void setStyle(int style){
		if(style == 0){
			selectedColor = DLApp.getAppContext().getResources().getColor(R.color.top_second_tab_selected_color);
			unselectedColor = DLApp.getAppContext().getResources().getColor(R.color.top_second_tab_unselected_color);
		}else if(style == 1){
			selectedColor = DLApp.getAppContext().getResources().getColor(R.color.sub_second_tab_selected_color);
			unselectedColor = DLApp.getAppContext().getResources().getColor(R.color.sub_second_tab_unselected_color);
		}
	}

	/**
	 * Icons are loaded before the titles because buildTabs reads tabIcons while it inflates each
	 * tab. Icons pair with titles by index, and a tab whose index has no icon hides its icon view.
	 */
	public void setTabsWithIcons(TActivity activity, int[] titles, int[] iconIds,int style) {
		this.style = style;
		setStyle(style);
		tabIcons = new Drawable[iconIds.length];
		
		for(int i = 0 ; i < tabIcons.length; i++){
			tabIcons[i] = activity.getResources().getDrawable(iconIds[i]);
		}
		
		setTabsFromResIds(activity,titles);
	}
	
	public void setTabs(TActivity activity, String[] tabTitles) {
		initTabs(activity, tabTitles);
	}
	
	/**
	 * Null or empty titles still get a one-slot array. The single-tab branch of buildTabs then has
	 * a slot to fill, and the divisions by tabViews.length never divide by zero.
	 */
	public void initTabs(TActivity activity, String[] tabTitles) {
		if (tabTitles == null || tabTitles.length == 0) {
			tabViews = new View[1];
		} else {
			tabViews = new View[tabTitles.length];
		}
		this.tabTitles = tabTitles;
		this.activity = activity;
		buildTabs();
	}

	/**
	 * Resolves each string resource through the activity, keeping the order of the ids.
	 */
	public void setTabsFromResIds(TActivity activity, int[] resIds) {
		String[] titles = new String[resIds.length];
		for (int i = 0; i < resIds.length; i++)
			titles[i] = activity.getString(resIds[i]);
		initTabs(activity, titles);
	}
	
	public TotalTabLayout(Context context) {
		super(context);
	}

	public TotalTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TotalTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Runs after every layout pass. Calling layout on the indicator after super.onLayout overrides
	 * where the frame put it, so the real width of this view, not the screen width, decides where
	 * it ends up.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LogUtil.d(TAG, "onLayout");
		if (animationView != null && tabViews != null) {
			positionIndicator(r - l, currentIndex);
		}
	}

	/**
	 * Integer division: with width 720, 3 tabs and index 2, tabWidth is 240 and the indicator
	 * spans 480 to 720. With width 1000 the slots are 333 px and the last pixel is left over.
	 */
	private void positionIndicator(int width, int index) {
		tabWidth = width / tabViews.length;
		int padding = index * tabWidth;
		animationView.layout(padding, animationView.getTop(), padding + tabWidth, animationView.getBottom());
	}

	/**
	 * Needs activity to be set. Inflating with this frame as root attaches the layout to it, so
	 * tabLayoutView is this frame and the findViewById calls search the whole frame.
	 */
	public void buildTabs() {
		LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(style == 0)
			tabLayoutView = li.inflate(R.layout.top_total_tab_custom, this);
		else
			tabLayoutView = li.inflate(R.layout.total_tab_custom, this);
		
		navLayout = (LinearLayout) tabLayoutView.findViewById(R.id.nav_layout);

		animationView = tabLayoutView.findViewById(R.id.animation_image);
		
		// Sizes the indicator before any layout pass, for example 1080 / 4 = 270 px for four tabs.
		ViewGroup.LayoutParams animationLp = animationView.getLayoutParams();
		tabWidth = DLApp.screenWidth/tabViews.length;
		animationLp.width = tabWidth;
		animationView.setLayoutParams(animationLp);
		
		DisplayMetrics displaysmetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaysmetrics);


		// With two or more titles every tab gets weight 1, so each takes an equal share of the
		// row.
		if (tabTitles != null && tabTitles.length > 1) {
			
			navLayout.setWeightSum(tabTitles.length);
			for (int i = 0; i < tabTitles.length; i++) {
				// Inflated without a parent, so the weighted layout params are set explicitly
				// after addView.
				View view = li.inflate(R.layout.total_tab_template, null);
				TextView tv = (TextView) view.findViewById(R.id.total_tab_produce);
				tv.setText(tabTitles[i]);
				tv.setTextColor(unselectedColor);
				navLayout.addView(view);
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT,1));
				
				tabViews[i] = view;

				ImageView iconView = (ImageView)view.findViewById(R.id.tab_icon);
				// The icon shows only when an icon exists at this same index.
				if(tabIcons != null && tabIcons.length > i && tabIcons[i] != null){
					iconView.setVisibility(View.VISIBLE);
					iconView.setImageDrawable(tabIcons[i]);
				}else{
					iconView.setVisibility(View.GONE);
				}
				
			}

			// Highlights the first tab and puts the indicator under it by margin. This sets
			// currentIndex to 0.
			setTabSelected(0, true);

			moveIndicator(0);

		} else {
			// Zero or one title gives a single tab with no selection color and no indicator move.
			// Text is set only when exactly one title exists.
			View view = li.inflate(R.layout.total_tab_template, null);
			if (tabTitles != null && tabTitles.length == 1) {
				TextView tv = (TextView) view.findViewById(R.id.total_tab_produce);
				tv.setText(tabTitles[0]);
			}
			tabViews[0] = view;
			
			navLayout.setWeightSum(1);
			navLayout.addView(view);
		}
		
		
	}
	
	/**
	 * tabTitles must be non-empty. The offset centers the indicator in its slot and is 0 while
	 * tabWidth equals the slot width. With screen 1080, 3 tabs and index 2, animationX is 720. If
	 * onLayout later set tabWidth to 300, the offset would be 30 and animationX 750.
	 */
	public void moveIndicator(int index) {
		// The screen width is divided as integers before the cast, so 1000 / 3 gives 333 and the
		// remainder is dropped.
		float offset = ((float)(DLApp.screenWidth/tabTitles.length) - tabWidth) / 2;
		
		animationX = DLApp.screenWidth/tabTitles.length * index + offset;
		this.currentIndex = index;
		
		if(animationView != null){
			LayoutParams lp = (FrameLayout.LayoutParams) animationView.getLayoutParams();
			lp.leftMargin = (int) (animationX);
			animationView.setLayoutParams(lp);
			animationView.setVisibility(View.VISIBLE);
		}
	}

	public View getTabView(int position) {
		// Returns null for any out-of-range position instead of throwing.
		return position < 0 || tabViews.length < position + 1 ? null : tabViews[position];
	}

	public View getTabLayout() {
		return tabLayoutView;
	}

	
	/**
	 * Needs every slot filled. buildTabs fills all of them in both of its branches.
	 */
	public void resetTabColors() {
		if (tabViews != null) {
			for (int i = 0; i < tabViews.length; i++) {
				TextView tv = (TextView) tabViews[i].findViewById(R.id.total_tab_produce);
				tv.setTextColor(unselectedColor);
			}
		}
	}
	
	public void setTabMiniStyle(boolean mini) {
		miniStyle = mini;
	}

	public View[] getTabArray() {
		return tabViews;
	}

	/**
	 * Selecting a tab does not deselect the others, so callers deselect the previous tab
	 * themselves. An out-of-range index throws, and only selecting updates currentIndex.
	 */
	public void setTabSelected(int index, boolean isSelected) {
		View itemView = tabViews[index];

		TextView tv = (TextView) itemView.findViewById(R.id.total_tab_produce);
		ImageView iconView = (ImageView)itemView.findViewById(R.id.tab_icon);
		
		if (isSelected) {
			tv.setTextColor(selectedColor);
			itemView.setBackgroundColor(Color.TRANSPARENT);
			iconView.setSelected(true);
			this.currentIndex = index;
		} else {
			tv.setTextColor(unselectedColor);
			itemView.setBackgroundColor(Color.TRANSPARENT);
			iconView.setSelected(false);
		}
	}
	
	/**
	 * Ignores out-of-range positions. It changes only the text color, never the icon state or
	 * currentIndex.
	 */
	public void setTabTextColor(int position , boolean selected){
		if(position >= tabViews.length || position < 0)
			return;
		
		View view = tabViews[position];
		
		TextView tv = (TextView) view.findViewById(R.id.total_tab_produce);
		if(selected){
			tv.setTextColor(selectedColor);
		}else{
			tv.setTextColor(unselectedColor);
		}
	}

	/**
	 * position is the tab on the left and offet is the fraction moved toward the next tab. With
	 * width 900, 3 tabs, tabWidth 300, position 1 and offet 0.5, the left edge is 0 + 300 + 150 =
	 * 450. The next onLayout moves it back to currentIndex.
	 */
	public void scrollIndicator(int position, float offet) {
		// getWidth is divided as an integer before it is stored as a float.
		float tabSpan = getWidth()/tabTitles.length;
		int padding = (int)((tabSpan - tabWidth) / 2 + tabSpan * position + tabSpan * offet);
		animationView.layout(padding, animationView.getTop(), padding + animationView.getWidth(), animationView.getBottom());
		invalidate();
	}
	
	public void animateToTab(int position, int toTab) {
		// Stored before the animating check, so it always holds the last requested tab.
		targetIndex = toTab;
		if (animating){
			return;
		}
		// The restore path first recolors. If no margin is left, it calls itself from -1 to
		// currentIndex. restoreSelection is already false by then, so the nested call takes the
		// animation branch and the indicator slides in from the left edge.
		if (restoreSelection) {
			resetTabColors();
			setTabTextColor(toTab, true);
			restoreSelection = false;
			if(animationView != null){
				LayoutParams lp = (FrameLayout.LayoutParams) animationView.getLayoutParams();
				if(lp.leftMargin == 0){
					this.animateToTab(-1, this.currentIndex);
				}
			}
		} else {
			if(animationView != null){
				LayoutParams lp = (FrameLayout.LayoutParams) animationView.getLayoutParams();
				// The margin is cleared because onLayout places the view at the target tab and the
				// translation runs relative to that position; a leftover margin would be added on top.
				lp.leftMargin = 0;
				animationView.setLayoutParams(lp);
			}
			animating = true;
			
			// Slot width comes from the activity's screen width. With 1080 and 3 tabs it is 360.
			// With tabWidth 360, moving from tab 0 to tab 2 gives oldPos 0, newPos 720, and a
			// translation from -720 to 0.
			float screenwidth = TContext.getScreenWidth((Activity)activity)/tabTitles.length;

			float newPos = screenwidth * toTab + (screenwidth - tabWidth)/2;
			float oldPos = screenwidth * position + (screenwidth - tabWidth)/2;
			// Clamps negative starts, such as position -1, to the left edge.
			if(oldPos < 0){
				oldPos = 0;
			}
			
			animationX = newPos;

			// The translation is relative to the view's laid-out spot. onLayout puts that spot at
			// the target, so starting at oldPos minus newPos draws the indicator at the old tab
			// first.
			Animation move = new TranslateAnimation(oldPos - newPos, 0, 0, 0);
			move.setAnimationListener(new TotalTabLayoutAnimationListener(this,toTab));
			
			// Fill-after keeps the indicator drawn at newPos after the animation ends, since
			// onLayout places it at the target tab and the final translation is 0.
			move.setFillEnabled(true);
			move.setFillAfter(true);
			move.setDuration(350);
			if(animationView != null){
				animationView.startAnimation(move);
			}
			// Updated when the animation starts, not when it ends, so a layout pass during the
			// animation already uses the target tab.
			currentIndex = toTab;
		}
	}

	public void restoreIndicator() {
		// When there is no indicator, an animation is running, or this is the first call, it only
		// recolors the titles to match currentIndex.
		if (animationView == null || (animating) || firstLayout) {
			resetTabColors();
			setTabTextColor(currentIndex, true);
			firstLayout = false;
			return;
		}
		
		animationView.setVisibility(View.VISIBLE);

		float padding = TContext.getScreenWidth((Activity)activity)/tabTitles.length;

		// tabWidth / 2 is integer division. With a 360 px slot, tabWidth 360 and index 1, newPos
		// is 180 - 180 + 360 = 360.
		float newPos = padding / 2 - tabWidth / 2 + padding * currentIndex;

		// Skips the animation when the indicator is already within 0.01 px of the target.
		if (Math.abs(animationX - newPos) < 0.01) {
			return;
		}
		if(animationView != null){
			LayoutParams lp = (FrameLayout.LayoutParams) animationView.getLayoutParams();
			lp.leftMargin = 0;
			animationView.setLayoutParams(lp);
		}
		
		animating = true;
		
		// The animation starts from the previous target, and the new target is recorded right
		// after. onLayout places the view at currentIndex, so the translation ends at 0.
		Animation move = new TranslateAnimation(animationX - newPos, 0, 0, 0);
		
		animationX = newPos;

		move.setAnimationListener(new TabRestoreAnimationListener(this));
		move.setFillEnabled(true);
		move.setFillAfter(true);
		// The restore slide runs 300 ms, a little shorter than the 350 ms of animateToTab.
		move.setDuration(300);
		animationView.startAnimation(move);
	}

	/**
	 * onLayout checks these fields for null and so does nothing after release. Most other methods
	 * assume they are still set.
	 */
	public void release(){
		navLayout = null;
		if(tabViews != null){
			for(int i = 0 ; i < tabViews.length ; i++){
				tabViews[i] = null;
			}
			tabViews = null;
		}
		activity = null;
		animationView = null;
		tabLayoutView = null;
		
	}
}
