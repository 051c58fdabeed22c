/*
 * Deletes a whole chat: a click on the delete item asks DataModel to remove the builder's chat and
 * then dismisses the dialog, while clicks on other views are ignored.
 */
package com.tencent.qqgame.chatgame.ui;

import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 *  click listener for delete dialog
 */
class DeleteClickListener  implements View.OnClickListener {
	final  DeleteDialog.Builder builder; 
	DeleteClickListener(DeleteDialog.Builder builder){
		this.builder = builder;
	}
	
	@Override
	public void onClick(View v){
		if (v.getId() == R.id.dialog_delete_item) { 
			DataModel.getInstance(builder.context).removeChat(builder.chatInfo);
			builder.dialog.dismiss();
	   	}
	}
}
