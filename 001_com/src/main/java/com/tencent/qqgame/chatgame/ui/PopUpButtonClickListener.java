/*
 * Routes the popup's two buttons to the builder's optional click listener. Ignore passes -2 and go
 * passes -1, the values of DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

import com.tencent.qqgame.chatgame.R;

class PopUpButtonClickListener  implements View.OnClickListener{
		final PopUpDialog.Builder builder;
		PopUpButtonClickListener(PopUpDialog.Builder builder){
			this.builder = builder;
		}
	
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Ignore does not dismiss the dialog here; only go does.
			if(id == R.id.notify_dialog_btn_ignore){
				if(builder.clickListener != null){
					builder.clickListener.onClick(builder.dialog , -2);
				}
			}else if(id == R.id.notify_dialog_btn_go){
				if(builder.clickListener != null){
					builder.clickListener.onClick(builder.dialog , -1);
				}
				builder.dialog.dismiss();
			}
		}
}
