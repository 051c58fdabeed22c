package com.tencent.gamejoy.ui.game.screenshot;

import android.content.DialogInterface;

/**
 * Cancelling the loading dialog of PreviewScreenshotSimpleActivity (back key) leaves the preview,
 * as back does when no dialog shows.
 */
class LoadingCancelListener implements DialogInterface.OnCancelListener {
	final PreviewScreenshotSimpleActivity activity;

	LoadingCancelListener(PreviewScreenshotSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
