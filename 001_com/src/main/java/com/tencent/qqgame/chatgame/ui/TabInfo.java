/*
 * Groups the views that make up one tab: the tab itself, its title, count, icon and indicator.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TabInfo
{
	View tabView;
	TextView titleView;
	TextView countView;
	ImageView iconView;
	View indicatorView;

}
