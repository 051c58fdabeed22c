/*
 * Starts saving the crop. It opens a wait panel through the platform factory, then runs
 * SaveCropImageTask in the background; that task calls pause on the same factory when it finishes.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class PhotoCropSaveClickListener implements View.OnClickListener {
	final PhotoCropDialog dialog;
	PhotoCropSaveClickListener(PhotoCropDialog dialog){
		this.dialog = dialog;
	}
		@Override
		public void onClick(View v) {
			DataModel.getPlatformFactory().openWithFlag(
					this.dialog.getContext(), "裁剪中...", "请稍候", false);
			new SaveCropImageTask(this).execute();
			
		}
	};
