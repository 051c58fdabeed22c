/*
 * Animates a crop view's zoom by posting itself on the view's handler until the duration has
 * passed, zooming about a fixed centre point.
 */
package com.tencent.gamejoy.ui.global.widget;

class CropImageAnimationRunnable implements Runnable {

	CropImageAnimationRunnable(CropImageView cropImageView, float durationTime, long startTime, float startScale, float deltaScale, float centerX, float centerY) {
		this.cropView = cropImageView;
		this.duration = durationTime;
		this.startTime = startTime;
		this.startZoom = startScale;
		this.targetZoom = deltaScale;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Elapsed time is clamped to the duration, so the last frame lands exactly on the end
		// scale.
		float currentMs = Math.min(duration, now - startTime);
		// The delta acts as a per-millisecond rate: start 1.0, delta 0.002 and duration 500 give
		// 1.5 at 250 ms and 2.0 at the end.
		float newZoom = startZoom + targetZoom * currentMs;
		cropView.zoomTo(newZoom, centerX, centerY);
		if (currentMs < duration) {
			cropView.handler.post(this);
		}
	}
	
	final CropImageView cropView;
	final float duration;
	final long startTime;
	final float startZoom;
	final float targetZoom;
	final float centerX;
	final float centerY;
}
