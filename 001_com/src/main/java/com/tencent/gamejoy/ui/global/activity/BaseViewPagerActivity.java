/*
 * Abstract base for tabbed activities: it holds a TotalTabLayout field and a TabClickListener
 * built with this activity. Subclasses implement onTabChanged, which receives a position, a view
 * and the layout.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;

public abstract class BaseViewPagerActivity extends TActivity {
	protected static final String TAG = null;
	protected TotalTabLayout tabLayout;
	
	private View.OnClickListener tabClickListener = new TabClickListener(this);

	public abstract void onTabChanged(int position, View second, TotalTabLayout layout);
	
	
}
