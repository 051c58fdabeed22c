/*
 * Pager adapter for the local preview that reads file paths from the activity's allPaths and loads
 * each path into a PhotoView page.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity;

class PreviewLocalPagerAdapter extends PicViewPagerActivity.SimplePicturePagerAdapter {
	final PreviewLocalScreenshotActivity activity;
	PreviewLocalPagerAdapter(PreviewLocalScreenshotActivity activity) {
		// This qualified super call is needed because SimplePicturePagerAdapter is an inner class
		// of PicViewPagerActivity; it binds the adapter to this activity.
		activity.super();
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// A null allPaths yields zero pages instead of failing.
		return activity.allPaths == null ? 0 : activity.allPaths.size();
	}
	
	@Override
	public void bindView(View view, int position) {
		String path = (String) activity.allPaths.get(position);
		((PhotoView) view).setAsyncImageUrl(path);
	}
}
