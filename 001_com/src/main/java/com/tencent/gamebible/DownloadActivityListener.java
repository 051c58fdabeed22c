package com.tencent.gamebible;

import com.tencent.gamejoy.R;

/**
 * Shows the download's progress on PreDownLoadActivity; the callbacks come from the download
 * thread, so every change is posted to the UI thread.
 */
class DownloadActivityListener implements PreDownloadManager.DownloadListener {
	final PreDownLoadActivity activity;

	DownloadActivityListener(PreDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStarted() {
		onProgress(0, 0);
	}

	@Override
	public void onProgress(final long downloadedSize, final long fileSize) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int percent = fileSize > 0 ? (int) (downloadedSize * 100 / fileSize) : 0;
				activity.progressBar.setVisibility(android.view.View.VISIBLE);
				activity.progressBar.setProgress(percent);
				activity.progressText.setText(percent + "%");
			}
		});
	}

	@Override
	public void onDownloadCompleted(String filePath) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.progressBar.setProgress(100);
				activity.progressText.setText("100%");
				activity.refreshButtonState();
			}
		});
	}

	@Override
	public void onDownloadFailed() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.progressText.setText(R.string.download_bible_apk_failed);
				activity.refreshButtonState();
			}
		});
	}
}
