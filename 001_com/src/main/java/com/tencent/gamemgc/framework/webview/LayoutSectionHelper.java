/*
 * Wraps the views of an Activity's page frame. At construction it looks up by resource id the
 * action bar, its left, center and menu containers, the fragment areas and the overlay containers.
 * It then offers calls to set the title, show a loading spinner, swap in a custom action bar and
 * add tagged image buttons to the menu container. Buttons are keyed by a String tag, so adding one
 * with a tag already in use replaces the old view. Replacing the action bar content drops the
 * references to its inner views, after which title, loading and button calls do nothing until
 * setTitleView supplies a new title view.
 */
package com.tencent.gamemgc.framework.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class LayoutSectionHelper implements LayoutSection {
	
	private RelativeLayout actionBar;
	private FrameLayout fragmentContainer;
	private LinearLayout leftContainer;
	private LinearLayout centerContainer;
	private LinearLayout menuContainer;
	private TextView backButton;
	private TextView titleView;
	private ProgressBar loadingView;
	private View navigationView;
	private FrameLayout mgcFragmentArea;
	private ViewGroup bottomContainer;
	private ViewGroup blankContainer;

	// 页面分享信息(WebViewActivity收到页面的shareData后更新)
	private String shareTitle;
	private String shareSummary;
	private String shareIconUrl;

	/**
	 * Used for view lookup, resources, creating buttons and the back action.
	 */
	Activity activity;
	
	public View getActionBar() {
		return actionBar;
	}
	
	public View getFragmentContainer() {
		return fragmentContainer;
	}

	public View getMgcFragmentArea() {
		return mgcFragmentArea;
	}

	/**
	 * Returns the resource id constant rather than the view's id, so it stays valid after views
	 * are cleared.
	 */
	public int getFragmentContainerId(){
		return R.id.fragment_container;
	}
	
	/**
	 * Views are resolved right away, so the Activity's content view must already be set and must
	 * hold these ids.
	 */
	public LayoutSectionHelper(Activity activity){
		this.activity = activity;
		initViews();
	}
	private void initViews(){
	    
	    actionBar = (RelativeLayout) findViewById(R.id.action_bar);
        leftContainer = (LinearLayout) findViewById(R.id.action_bar_left);
        menuContainer = (LinearLayout) findViewById(R.id.action_bar_menu);
        centerContainer = (LinearLayout) findViewById(R.id.action_bar_center);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
		mgcFragmentArea = (FrameLayout) findViewById(R.id.mgc_fragment_area);
		bottomContainer = (ViewGroup) findViewById(R.id.bottom_container);
		blankContainer = (ViewGroup) findViewById(R.id.blank_container);
        
        // These lookups run inside their containers, so a layout without action_bar_left,
        // action_bar_center or action_bar_menu makes them throw NullPointerException.
        backButton = (TextView) leftContainer.findViewById(R.id.action_bar_back);
        titleView = (TextView) centerContainer.findViewById(R.id.action_bar_title);
		loadingView = (ProgressBar) menuContainer.findViewById(R.id.pb_title_loading);
        navigationView = findViewById(R.id.layout_navigation);
        
        // A tap on back goes to the Activity's own back handling.
        backButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	activity.onBackPressed();
            	
            }
        });
	}
	
	/**
	 * Drops only the references to views inside the old action bar content, which
	 * setActionBarContent detaches; actionBar and the page containers stay.
	 */
	private void clearViews(){
	    leftContainer = null;
        centerContainer = null;
        menuContainer = null;
        backButton = null;
        titleView = null;
        loadingView = null;
	}
	
	/**
	 * Copies non-empty text from the current title view onto the new one before switching; a null
	 * argument clears titleView, after which setTitle does nothing.
	 */
	public void setTitleView(TextView title){
		if(titleView != null && title != null){
			CharSequence txt = titleView.getText();
			if( !TextUtils.isEmpty(txt) ){
				title.setText(txt);
			}
		}
		titleView = title;
	} 
	
	/**
	 * Clearing first keeps later title, loading and button calls away from the detached views.
	 */
	public void setActionBarContent(View view) {
		clearViews();
		attachView(view, actionBar, null);
	}
	
    public View findViewById(int id) {
        return activity.findViewById(id);
    }
    
	/**
	 * A null lp means fill the container in both directions; every existing child of the container
	 * is removed before the view is added.
	 */
	public void attachView(View view, ViewGroup container, ViewGroup.LayoutParams lp) {
        if(lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        attachViewInternal(view, container, lp, true);
    }

    /**
     * With removeAll false only this view is taken out first, so re-adding a view already in the
     * container moves it to the end instead of failing because it has a parent.
     */
    private void attachViewInternal(View view, ViewGroup container, ViewGroup.LayoutParams lp,
            boolean removeAll) {
        if (removeAll) {
            container.removeAllViews();
        } else {
            container.removeView(view);
        }
        container.addView(view, lp);
    }
	
	public ImageButton addToolbarButton(final View.OnClickListener onClickListener, int imageRid, String tag){
	    // Height is the toolbar height and width the toolbar icon width, both dimension values
	    // truncated to whole pixels.
	    int actionBarHeight = (int) activity.getResources().getDimension(R.dimen.ToolBar_height);
		return addToolbarButtonWithSize(onClickListener, imageRid, R.drawable.mgc_selector_action_bar_btn_bg,
                (int) activity.getResources().getDimension(R.dimen.toolbar_icon_width),actionBarHeight,tag);
	}
	
	/**
	 * Returns null and changes nothing once menuContainer has been cleared. A background of -1
	 * picks the default selector, and a width or height of 0 means WRAP_CONTENT, so an exact size
	 * of 0 can't be requested; for example (listener, icon, -1, 0, 0, "share") gives a
	 * wrap-content button on the default background.
	 */
	public ImageButton addToolbarButtonWithSize(final View.OnClickListener onClickListener, int imageRid,
	        int backgroundRid,int width,int height,String tag){
        ImageButton button = null;
        if (menuContainer != null) {
            // Only the first existing child with this tag is removed, so the tag is replaced
            // rather than duplicated.
            removeViewByTag(menuContainer,tag);
            if(backgroundRid == -1){
                backgroundRid = R.drawable.mgc_selector_action_bar_btn_bg;
            }
            if(width == 0){
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if(height == 0){
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            button = new ImageButton(activity);
            button.setBackgroundResource(backgroundRid);
            button.setImageResource(imageRid);
            button.setOnClickListener(onClickListener);
            button.setScaleType(ImageView.ScaleType.CENTER);
            button.setTag(tag);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, height);
            // Margins are raw pixels, 5 on each side, not scaled by density.
            layoutParams.setMargins(5, 0, 5, 0);
            menuContainer.addView(button,layoutParams);
        } 
        return button;
	}
	/**
	 * Background-only variant: no icon, wrap-content size, the same tag replacement, and a null
	 * result once the menu container is gone.
	 */
	public ImageButton addToolbarButtonWithBackground(int backgroundRid,final View.OnClickListener onClickListener, String tag) {
		ImageButton button = null;
		if (menuContainer != null) {
		    removeViewByTag(menuContainer,tag);
			button = new ImageButton(activity);
			button.setBackgroundResource(backgroundRid);
			button.setOnClickListener(onClickListener);
			button.setTag(tag);
			ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 0, 5, 0);
            menuContainer.addView(button,layoutParams);
		} 
        return button;

	}
	public void setButtonIcon(ImageButton btn, int id) {
	    // A null button is ignored.
	    if (btn != null) {
	        btn.setImageDrawable(activity.getResources().getDrawable(id));
	    }
	}
	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * 标题栏布局; 其第一个子View可为页面定制的标题栏
	 */
	public View getTitleBarLayout() {
		return actionBar;
	}

	/**
	 * 以页面定制的标题栏替换标题栏内容
	 */
	public void setTitleBar(View titleBar) {
		setActionBarContent(titleBar);
	}

	/**
	 * 页面底部的浮层容器(论坛回复框)
	 */
	public View getBottomContainer() {
		return bottomContainer;
	}

	/**
	 * 浮层出现时盖住页面的空白层容器
	 */
	public View getBlankContainer() {
		return blankContainer;
	}

	/**
	 * 在标题栏右侧加一个图标按钮, tag相同的旧按钮先被移除
	 */
	public ImageButton addButton(View.OnClickListener onClickListener, int imageRid, String tag) {
		// Returns null when the menu container has been cleared.
		ImageButton button = addToolbarButton(onClickListener, imageRid, tag);
		if (button != null) {
			button.setTag(tag);
		}
		return button;
	}

	/**
	 * 背景为选中/未选中两态的按钮(选中态由使用者切换)
	 */
	public ImageButton addToggleButton(int backgroundRid, View.OnClickListener onClickListener, String tag) {
		ImageButton button = addToolbarButtonWithBackground(backgroundRid, onClickListener, tag);
		if (button != null) {
			button.setTag(tag);
		}
		return button;
	}

	public void showLoading() {
		setLoadingVisible(true);
	}

	public void hideLoading() {
		setLoadingVisible(false);
	}

	/**
	 * Overwrites all three values together; nulls are stored as given.
	 */
	public void updateShareInfo(String title, String summary, String iconUrl) {
		shareTitle = title;
		shareSummary = summary;
		shareIconUrl = iconUrl;
	}

	public void setTitle(String title) {
	    // Null, empty or whitespace-only titles are ignored, so an existing title isn't blanked;
	    // for example "  " trims to length 0 and leaves the view unchanged.
	    if(titleView != null && title != null && title.trim().length() > 0){
	        titleView.setText(title);
	        titleView.setVisibility(View.VISIBLE);
	    }
	}

	public void setLoadingVisible(boolean visible){
		if(loadingView != null){
			if(visible){
				loadingView.setVisibility(View.VISIBLE);
			} else {
				// Uses GONE rather than INVISIBLE, so the spinner gives up its space in the menu
				// row.
				loadingView.setVisibility(View.GONE);
			}
		}
		
	}
	
	/**
	 * Returns the first child whose tag is a String equal to tag, after removing it, or null; null
	 * arguments never match, and neither do non-String tags.
	 */
	public View removeViewByTag(ViewGroup viewGroup,String tag) {
		if(tag == null || viewGroup == null) return null;
		int count = viewGroup.getChildCount();
		for(int i=0;i<count;i++) {
			View view = viewGroup.getChildAt(i);
			Object tagClass = view.getTag();
			String actionBarTag = null;
			if(tagClass != null && tagClass instanceof String){
				actionBarTag = (String)tagClass;
			}
			if(tag.equals(actionBarTag)) {
				// Returning right after the removal means the shifted indices are never read.
				viewGroup.removeViewAt(i);
				return view;
			}

		}
		return null;
	}

}
