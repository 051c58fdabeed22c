/*
 * Opens a chat activity for editing a gang group announcement, carrying the dialog id and the
 * current text in the launch intent.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangGroupAnnouceSettingDialog;

public class GangGroupAnnouceSettingActivity extends BaseChatActivity{
	public static void start(Context context,long dialogId,String ganggroupAnn){
		Intent intent=new Intent(context,GangGroupAnnouceSettingActivity.class);
		intent.putExtra("DialogId", dialogId);
		intent.putExtra("msg", ganggroupAnn);
		context.startActivity(intent);
	}

	public GangGroupAnnouceSettingActivity() {
		super();
	}
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
		 if(getIntent() != null){
			 long dialogId = getIntent().getLongExtra("DialogId", 0);
			 String msg=getIntent().getStringExtra("msg");
			 // A dialog id of 0, which is also the default when DialogId is missing, yields no
			 // panel and createPanel returns null; a missing msg reaches the dialog as null.
			 if(dialogId != 0){
	            return new GangGroupAnnouceSettingDialog(this,dialogId,msg);
			 }
		 }
		return null;
	}

}
