/*
 * Pager adapter for previewing uploaded pictures that loads each UserPicInfo's thumbUrl into a
 * PhotoView page, with the activity listening for the async image load.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamejoy.model.picture.UserPicInfo;
import com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity;

class PreviewPagerAdapter extends PicViewPagerActivity.SimplePicturePagerAdapter {
	final PreviewScreenshotActivity activity;
	
	PreviewPagerAdapter(PreviewScreenshotActivity activity) {
		activity.super();
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return activity.pictures == null ? 0 : activity.pictures.size();
	}

	@Override
	public void bindView(View view, int position) {
		// The activity is set as the image listener before the URL is set, so it is in place
		// before this page starts loading; pages show thumbUrl.
		UserPicInfo item = (UserPicInfo) activity.pictures.get(position);
		((PhotoView) view).setAsyncImageListener(activity);
		((PhotoView) view).setAsyncImageUrl(item.thumbUrl);
	}
}
