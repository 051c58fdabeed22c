package com.tencent.gamejoy.ui.game.screenshot;

import com.tencent.component.ui.widget.image.AsyncImageable;

/**
 * Listens to the backup url a page loads after its first url failed: it is followed like the first,
 * but a second failure only ends the loading state.
 */
class FallbackImageListener implements AsyncImageable.AsyncImageListener {
	final PreviewScreenshotSimpleActivity activity;

	FallbackImageListener(PreviewScreenshotSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageStarted(AsyncImageable imageable) {
		activity.onImageStarted(imageable);
	}

	@Override
	public void onImageProgress(AsyncImageable imageable, float progress) {
	}

	@Override
	public void onImageLoaded(AsyncImageable imageable) {
		activity.onImageLoaded(imageable);
	}

	@Override
	public void onImageFailed(AsyncImageable imageable) {
		imageable.setAsyncImageListener(null);
		activity.hideLoading();
		activity.showToast("图片加载失败");
	}
}
