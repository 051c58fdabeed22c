/*
 * Opens a chat activity that edits a group name; start stores the given value under the DialogId
 * key and createPanel reads it back.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.groupchat.GroupNameSettingDialog;

public class GroupNameSettingActivity extends BaseChatActivity{

	public GroupNameSettingActivity(){
	}

	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
		 if(getIntent() != null){
			 String groupName = getIntent().getStringExtra("DialogId");
			 // An empty or missing value yields no dialog, so createPanel returns null.
			 if(!TextUtils.isEmpty(groupName)){
				 return new GroupNameSettingDialog(this,groupName);
			 }
		 }
		return null;
	}
	public static void start(Context context,String dialogId){
		Intent intent=new Intent(context,GroupNameSettingActivity.class);
		intent.putExtra("DialogId", dialogId);
		context.startActivity(intent);
	}

}
