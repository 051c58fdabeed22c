/*
 * Base for pull-to-refresh widgets that applies one shared look in its constructor: no overscroll
 * effect where the platform supports it, refreshing from both ends, and fixed icons, text sizes
 * and colours. Subclasses supply only the refreshable view. setupDefaults runs right after the
 * parent constructor, so the refreshable view is already used during construction.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.R;

/**
 * 提供默认配置的下拉刷新基类，不需要重复设置样式。
 */
public abstract class QQGamePullToRefreshBase<T extends View> extends PullToRefreshBase<T> {

    public QQGamePullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupDefaults();
    }

    private void setupDefaults() {
        // setOverScrollMode exists from API level 9, so older platforms skip this step.
        if (PlatformUtil.version() >= 9) {
            getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        
        // BOTH enables pulling at the top and at the bottom.
        setMode(Mode.BOTH);
        setPullAnimationEnabled(false);
        setShowViewWhileRefreshing(true);
        setShowViewWhilePull(true);

        Drawable drawableRefreshDown = getResources().getDrawable(R.drawable.icon_refresh_down);
        Drawable drawableRefreshUp = getResources().getDrawable(R.drawable.icon_refresh_up);
        Drawable drawableRefreshLoading = getResources().getDrawable(R.drawable.icon_loading);
        
        // The two arrows swap roles by direction: pulling down shows the down arrow and then the
        // up arrow on release, and pulling up does the reverse.
        setPullDrawable(drawableRefreshDown, Mode.PULL_DOWN_TO_REFRESH);
        setReleaseDrawable(drawableRefreshUp, Mode.PULL_DOWN_TO_REFRESH);
        setPullDrawable(drawableRefreshUp, Mode.PULL_UP_TO_REFRESH);
        setReleaseDrawable(drawableRefreshDown, Mode.PULL_UP_TO_REFRESH);

        // One loading icon serves both directions.
        setLoadingDrawable(drawableRefreshLoading, Mode.BOTH);
        
        // Sizes are stored as integer resources and widened to float for setTextSize.
        float mainTextSize = getResources().getInteger(R.integer.appfw_main_text_size);
		ColorStateList mainTextColor = getResources().getColorStateList(R.color.appfw_pull_to_refresh_text_sub_white);
		setTextSize(mainTextSize, TextType.MAIN);
		setTextColor(mainTextColor, TextType.MAIN);
		
		// The secondary text gets its own size and colour.
		float subTextSize = getResources().getInteger(R.integer.appfw_sub_text_size);
		ColorStateList subTextColor = getResources().getColorStateList(R.color.appfw_pull_to_refresh_color_hint_text_white);
		setTextSize(subTextSize, TextType.SUB);
		setTextColor(subTextColor, TextType.SUB);
	}
}
