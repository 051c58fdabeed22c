/*
 * Forwards every click on the bound view to the crop dialog's zoomOut method and does nothing
 * else.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

class PhotoCropThirdClickListener implements View.OnClickListener {
    final PhotoCropDialog dialog;
    PhotoCropThirdClickListener(PhotoCropDialog dialog){
    	this.dialog = dialog;
    }
		@Override
		public void onClick(View v) {
			dialog.zoomOut();
		}
	};
