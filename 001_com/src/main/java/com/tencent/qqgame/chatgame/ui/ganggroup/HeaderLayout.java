/*
 * Shows one image full-size in a floating panel. setup stores the url and extras, sets the panel
 * chrome and layout, then opens a loading dialog and starts an asynchronous load of the url into a
 * PhotoView, with HeaderImageListener receiving the load callbacks. endPanel detaches that
 * listener.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.component.ui.widget.photoview.PhotoView;

public class HeaderLayout extends BaseFloatPanel {

	// ---------------外部传入的参数-----------------
	private String imageUrl = null;
	private Bundle extras = null;

	// ---------------本地变量-----------------
	private PhotoView photoView = null; // 图像展示的控件

	// ---------------构造函数及初始化-----------------
	/**
	 * # 功  能：构造函数
	 */
	public HeaderLayout(Context context, String imageUrl, Bundle extras) {
		super(context);
		setup(imageUrl, extras);
	}

	/**
	 * # 功  能：变量初始化设置，控件初始化设置
	 */
	private void setup(String imageUrl, Bundle extras) {
		this.imageUrl = imageUrl;
		this.extras = extras;

		setTitleMode(2);
		setCloseVisible(View.GONE);
		setContentView(R.layout.chatplug_header_viewt);
		// Called after setContentView because the method it calls looks up the PhotoView inside
		// that layout.
		getGroupId();
	}

	// -------------------界面的展示与数据设置 -----------------
	/**
	 * # 功  能：是否浮层显示
	 */
	@Override
	protected boolean isFloatLayout() {
		// The panel is shown as a floating layer only when the platform reports version 1.
		return 1 == DataModel.getPlatformFactory().getVersion();
	}

	/**
	 * # 功  能：结束面板时清除图片加载监听
	 */
	@Override
	public void endPanel() {
		super.endPanel();
		// Clearing the listener after the panel ends keeps a late image callback from reaching the
		// closed panel.
		photoView.setAsyncImageListener(null);
	}

	/**
	 * # 功  能：初始化图片控件并加载图片
	 */
	private void getGroupId() {
		// 显示等待框
		DataModel.getPlatformFactory().openWithFlag(this.getContext(), "正在加载", "加载中", false);

		photoView = (PhotoView) this.findViewById(R.id.big_img);
		photoView.setAsyncImageListener(new HeaderImageListener(this));
		photoView.setAsyncImageUrl(imageUrl);
	}
}
