/*
 * Pager adapter that shows the delete screen's pictures by loading each URL from the activity's
 * pictures list into a PhotoView page.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity;

class DeleteUploadPagerAdapter extends
		PicViewPagerActivity.SimplePicturePagerAdapter {
	final DeleteUploadListAcitivty activity;

	DeleteUploadPagerAdapter(DeleteUploadListAcitivty activity) {
		// SimplePicturePagerAdapter is an inner class of PicViewPagerActivity, so this qualified
		// super call binds it to the given activity.
		activity.super();
		this.activity = activity;
	}

	@Override
	public void bindView(View view, int position) {
		String url = (String) activity.pictures.get(position);
		PhotoView photoView = (PhotoView) view;
		photoView.setAsyncImageUrl(url);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, so bindView is not reached before the list exists.
		return activity.pictures == null ? 0 : activity.pictures.size();
	}
}
