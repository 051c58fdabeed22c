package com.tencent.gamejoy.ui;

import android.content.Intent;
import android.view.View;

/**
 * 打开相册选一张图片; 结果以请求码2回到 DemoActivity 做人脸检测.
 */
class DemoClickListener implements View.OnClickListener {

	DemoClickListener(DemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 2);
	}

	private final DemoActivity activity;
}
