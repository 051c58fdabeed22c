package com.tencent.gamejoy.ui.game.screenshot;

import android.content.Context;
import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity;

/**
 * Pages over PreviewScreenshotSimpleActivity's picture urls. Each page is a UrlPhotoView, so a failed
 * url can be retried with its backup; the activity listens to every page's image.
 */
class PreviewSimplePagerAdapter extends PicViewPagerActivity.SimplePicturePagerAdapter {
	final PreviewScreenshotSimpleActivity activity;

	PreviewSimplePagerAdapter(PreviewScreenshotSimpleActivity activity) {
		activity.super();
		this.activity = activity;
	}

	@Override
	public View createView(Context context) {
		PhotoView photoView = activity.new UrlPhotoView(context);
		photoView.setBackgroundColor(0xFF000000);
		photoView.setOnViewTapListener(activity.tapListener);
		return photoView;
	}

	@Override
	public int getCount() {
		return activity.pictures == null ? 0 : activity.pictures.size();
	}

	@Override
	public void bindView(View view, int position) {
		((PhotoView) view).setAsyncImageListener(activity);
		((PhotoView) view).setAsyncImageUrl((String) activity.pictures.get(position));
	}
}
