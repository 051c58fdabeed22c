/*
 * Hands a rotated bitmap and its reset flag to the crop view when run.
 */
package com.tencent.gamejoy.ui.global.widget;

class CropImageSetBitmapRunnable implements Runnable {
	
	CropImageSetBitmapRunnable(CropImageView cropImageView, RotateBitmap bmp, boolean init) {
		this.cropView = cropImageView;
		this.bitmap = bmp;
		this.reset = init;
	}

	@Override
	public void run() {
		cropView.setRotateBitmap(bitmap, reset);
	}
	
	final CropImageView cropView;
	final RotateBitmap bitmap;
	final boolean reset;
}
