package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

/**
 * 栏目标题栏: 左侧色块和标题, 右侧“更多”.
 */
public class ColorNavigationBar extends LinearLayout {

	public View colorView;

	public TextView titleView;

	public View moreView;

	public ColorNavigationBar(Context context) {
		this(context, null);
	}

	public ColorNavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_color_navigation_bar, this);
		colorView = findViewById(R.id.color_nav_color);
		titleView = (TextView) findViewById(R.id.color_nav_title);
		moreView = findViewById(R.id.color_nav_more);
	}
}
