/*
 * Forwards every click on the bound view to the crop dialog's rotateImage method and does nothing
 * else.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

class PhotoCropFirstClickListener implements View.OnClickListener {
        final PhotoCropDialog dialog;
    	PhotoCropFirstClickListener(PhotoCropDialog dialog){
    		this.dialog = dialog;
    	}
		@Override
		public void onClick(View v) {
			dialog.rotateImage();
		}
	};
