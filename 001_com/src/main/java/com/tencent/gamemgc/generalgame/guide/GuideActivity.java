/*
 * Shows a full-screen overlay in one of two layouts, chosen by the show_type intent extra: 0 shows
 * the back layout and 1 the guide image. A tap on whichever layout is shown closes the activity.
 * Any other value, including the default -1 when the extra is absent, leaves both layouts as the
 * layout file sets them.
 */
package com.tencent.gamemgc.generalgame.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * 引导浮层
 * 根据show_type显示引导图或返回按钮。
 */
public class GuideActivity extends Activity {
	Context context;
	public static class GuideActivityParams{
	}
	int showType;// 浮层的显示类型：引导图，返回按钮
	ImageView backIcon;
	ImageView guideImage;
	RelativeLayout backLayout;
	RelativeLayout guideLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mgc_guide_layout);
		context = this;
		showType = getIntent().getIntExtra("show_type", -1);
		ALog.debug("guide", "GuideActivity,显示类型showType=" + showType);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		guideImage = (ImageView) findViewById(R.id.iv_guide);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		guideLayout = (RelativeLayout) findViewById(R.id.rl_guide);
		// Must run after the findViewById calls above, since both modes change these layouts.
		applyShowType();
	}
	private void applyShowType() {
		switch (showType) {
			case 0:
				showBackMode();
				break;
			case 1:
				showGuideMode();
				break;
			default:
				break;
		}
	}

	/**
	 * 显示返回按钮
	 */
	final void showBackMode() {
		// Only the visible layer stays clickable, so the tap that finishes the activity can only
		// land on the layout actually shown.
		guideLayout.setVisibility(View.GONE);
		backLayout.setVisibility(View.VISIBLE);
		guideLayout.setClickable(false);
		backLayout.setClickable(true);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	/**
	 * 显示引导图
	 */
	private void showGuideMode() {
		// Mirror of showBackMode: the guide layer is shown and clickable, and the back layer is
		// hidden and inert.
		guideLayout.setVisibility(View.VISIBLE);
		backLayout.setVisibility(View.GONE);
		guideLayout.setClickable(true);
		backLayout.setClickable(false);
		guideLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
