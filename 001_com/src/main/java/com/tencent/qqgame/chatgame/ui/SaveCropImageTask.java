/*
 * Saves the cropped image off the UI thread and acts on the outcome. doInBackground calls the
 * dialog's saveCroppedImage. Back on the UI thread, success sends a message with what set to 3,
 * carrying imagePath, to the dialog's handler and finishes the dialog. Failure shows a retry
 * notice and leaves the dialog open.
 */
package com.tencent.qqgame.chatgame.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 *  Save image for cropping
 */
class SaveCropImageTask extends AsyncTask{
	final PhotoCropSaveClickListener owner;
    SaveCropImageTask(PhotoCropSaveClickListener listener){
    	owner = listener;
    }
    @Override
    protected void onPostExecute(Object msg) {
		onSaveResult((Boolean)msg);
    }
    
    @Override
	protected Boolean doInBackground(Object... params) {
		return owner.dialog.saveCroppedImage();
	}

		protected void onSaveResult(Boolean result){
			// pause runs before the branch, so it happens on both success and failure.
			DataModel.getPlatformFactory().pause(owner.dialog.getContext());
				if (result) {
					// The handler is optional; without one the dialog still finishes, but nobody
					// learns the saved path.
					if (owner.dialog.handler != null) {
						Message msg = owner.dialog.handler.obtainMessage();
						msg.what = 3;
						msg.obj = owner.dialog.imagePath;
						owner.dialog.handler.sendMessage(msg);
					}
					owner.dialog.finish();
				} else {
					DataModel.getPlatformFactory().openByName(
							"裁剪失败，请重试!", owner.dialog.getContext());
				}
		}
	
}
