package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

/**
 * A tap on the pager of PreviewScreenshotSimpleActivity closes the preview.
 */
class PagerClickListener implements View.OnClickListener {
	final PreviewScreenshotSimpleActivity activity;

	PagerClickListener(PreviewScreenshotSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
