package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.component.image.ImageLoader;
import com.tencent.component.utils.FileUtil;
import com.tencent.component.utils.SecurityUtil;

import java.io.File;

/**
 * The save button of PreviewScreenshotSimpleActivity: copies the current picture from the image
 * cache into SCREENSHOT_DIR and tells PreViewSavedEvent observers (event 1, the saved path).
 */
class SaveButtonClickListener implements View.OnClickListener {
	final PreviewScreenshotSimpleActivity activity;

	SaveButtonClickListener(PreviewScreenshotSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int position = activity.viewPager.getCurrentItem();
		if (position < 0 || position >= activity.pictures.size()) {
			return;
		}
		String url = (String) activity.pictures.get(position);
		File cached = ImageLoader.getInstance(activity).getImageFile(url);
		if (cached == null || !cached.exists()) {
			activity.showToast("图片还没有加载完成");
			return;
		}
		File dir = new File(PreviewScreenshotSimpleActivity.SCREENSHOT_DIR);
		dir.mkdirs();
		File dest = new File(dir, SecurityUtil.digest(url) + ".jpg");
		if (FileUtil.copyFile(cached, dest)) {
			activity.savedObservable.notifyNormal(1, dest.getAbsolutePath());
			activity.showToast("已保存到" + dest.getAbsolutePath());
		} else {
			activity.showToast("保存失败");
		}
	}
}
