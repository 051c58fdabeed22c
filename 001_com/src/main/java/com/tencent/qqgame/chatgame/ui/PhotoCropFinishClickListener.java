/*
 * Closes the crop dialog by calling its finish method whenever the bound view is clicked.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

class PhotoCropFinishClickListener implements View.OnClickListener {
	final PhotoCropDialog dialog;
	PhotoCropFinishClickListener(PhotoCropDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.finish();
	}
};
