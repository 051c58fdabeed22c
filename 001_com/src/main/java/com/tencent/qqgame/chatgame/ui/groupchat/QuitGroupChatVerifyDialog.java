/*
 * Asks the user to confirm deleting and leaving a group chat. On OK it replaces the chat's member
 * list in the data model with a list holding only the current user's uin, then closes; Cancel just
 * closes. The dialog is shown as a system alert window, so it can appear above other apps from a
 * non-activity context.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.BaseAlertDialog;

import java.util.ArrayList;

  public class QuitGroupChatVerifyDialog extends BaseAlertDialog implements View.OnClickListener {
		private DisplayMetrics metrics = new DisplayMetrics();
		private Button cancelButton;
		private Button okButton;
		private Context dialogContext;
		private String groupId;
		
		public QuitGroupChatVerifyDialog(Context context, String groupId) {
			super(context);
			setSoftInputAdjust(true);
			this.dialogContext = context;
			this.groupId = groupId;
			initialize(context);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);		 
		}

		private void initialize(Context context) {
			this.setContentView(R.layout.chatplug_dialog_quit_confirm);	
			setTitle(dialogContext.getResources().getString(R.string.chatplug_groupchat_delete_quit));
			cancelButton = (Button) findViewById(R.id.AlertButtonCancelSubmit);
			okButton = (Button) findViewById(R.id.AlertButtonOKSubmit);
			cancelButton.setOnClickListener(this);
			okButton.setOnClickListener(this);
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(metrics);
			// TYPE_SYSTEM_ALERT lets the dialog show without an activity window; on Android this
			// needs the overlay (system alert window) permission.
			getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			setSoftInputAdjust(false);
			
		}
		
		@Override
		protected void onStop() {
			super.onStop();
		}
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch(id) {
				case R.id.AlertButtonCancelSubmit:
					dismiss();
					break;
				case R.id.AlertButtonOKSubmit:
								
					// The group is not deleted here: its members are replaced by a one-element
					// list holding only PluginConstant.getUin().
					ArrayList members = new ArrayList();
					members.add(PluginConstant.getUin());
					DataModel.getInstance(dialogContext).replaceChatMembers(groupId, members);
					
					dismiss();
					break;
			}
		}
		
}
