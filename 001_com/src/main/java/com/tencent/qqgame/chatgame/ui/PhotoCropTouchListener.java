/*
 * Hands each touch on the crop view to the dialog's position controller and returns its result,
 * which tells Android whether the event was consumed.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqgame.chatgame.ui.widget.TransformImageView;

class PhotoCropTouchListener implements View.OnTouchListener {
	final PhotoCropDialog dialog;
	PhotoCropTouchListener(PhotoCropDialog dialog){
		this.dialog = dialog;
	}
	@Override
   public boolean onTouch(View v, MotionEvent event){
	    // The cast requires this listener to be attached only to a TransformImageView.
	    return dialog.positionController.onTouchEvent((TransformImageView)v, event);
   }
};
