package com.tencent.gamejoy.global.utils.blur;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 毛玻璃标题栏：标题栏容器（blurredOverlay）的背景按透明度盖在内容上
 */
public class GlassTitleBarHelper {

	/** 标题栏背景透明度，0-255 */
	public static int alpha = 255;

	/** 设置页里透明度滑块的初始值 */
	public static int titleAlpha = 255;

	private View overlay;

	/** 标题栏下的标签栏，和标题栏一起按透明度重画 */
	private View tabLayout;

	public GlassTitleBarHelper(View overlay) {
		this.overlay = overlay;
	}

	public void setTabLayout(View tabLayout) {
		this.tabLayout = tabLayout;
		refresh();
	}

	/**
	 * 按当前透明度重画标题栏背景
	 */
	public void refresh() {
		View view = overlay;
		if (view == null) {
			return;
		}
		Drawable background = view.getBackground();
		if (background != null) {
			background.mutate().setAlpha(alpha);
		}
		view.invalidate();
		if (tabLayout != null && tabLayout.getBackground() != null) {
			tabLayout.getBackground().mutate().setAlpha(alpha);
			tabLayout.invalidate();
		}
	}

	/** 内容变化后重画 */
	public void update() {
		refresh();
	}

	public void onResume() {
		refresh();
	}

	public void onDestroy() {
		overlay = null;
	}
}
