/*
 * Forwards every click on the bound view to the crop dialog's zoomIn method and does nothing else.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

class PhotoCropSecondClickListener implements View.OnClickListener {
    final PhotoCropDialog dialog;
	PhotoCropSecondClickListener(PhotoCropDialog dialog){
		this.dialog = dialog;
	}
		@Override
		public void onClick(View v) {
			dialog.zoomIn();
		}
	};
