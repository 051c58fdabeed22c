/*
 * Chat activity that hosts a friend-selection dialog built from a member list, a dialog id and an
 * operation type. start stores the three values as intent extras. createPanel restores them from
 * the saved-state bundle when one exists, else from the intent, then builds SelectFriendDialog,
 * keeps it in panel and turns the title bar off. onSaveInstanceState writes the same three keys,
 * so the values survive recreation of the activity.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.groupchat.SelectFriendDialog;

import java.util.ArrayList;

public class SelectFriendActivity extends BaseChatActivity {
	
	private ArrayList memberList;
	private String dialogId;
	private int opType;
	
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle saveInstanceData) {
		if(saveInstanceData != null){//如果有bundle，那应用被回收了，那要把状态回溯回来,如果没有backbundle那么就是整个app不存在才出现的activity,回溯intent
			restoreState(saveInstanceData);
		}else{
			restoreState(getIntent().getExtras());
		}
		panel = new SelectFriendDialog(SelectFriendActivity.this,memberList,opType,dialogId);
		setTitlebarEnabled(false);
		return panel;
	}
	
	private void restoreState(Bundle bundle){
		// The keys here must match those written by saveState and start, or the dialog is built
		// with empty values.
		memberList = bundle.getParcelableArrayList("MemberList");
		dialogId = bundle.getString("DialogId");
		// getInt yields 0 when OpType is absent.
		opType = bundle.getInt("OpType");
	}
	
	private void saveState(Bundle bundle){
		bundle.putParcelableArrayList("MemberList",memberList);
		bundle.putString("DialogId", dialogId);
		bundle.putInt("OpType",opType);
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState(outState);
	}
	
	public static void start(Context context,ArrayList memberList,String dialogId,int opType){
		Intent intent = new Intent(context,SelectFriendActivity.class);
		intent.putParcelableArrayListExtra("MemberList", memberList);
		intent.putExtra("DialogId", dialogId);
		intent.putExtra("OpType",opType);
		context.startActivity(intent);
	}

	@Override
	public String hasBaseApplication() {
		return "100601";
	}

}
