/*
 * Chat activity that shows a group search panel for a game name and a title. start puts both
 * values into intent extras under EXTRA_GAME and EXTRA_TITLE. createPanel reads them back, from
 * the saved-state bundle after the activity was recreated or else from the launching intent, and
 * passes them to SearchGroupLayout. onSaveInstanceState writes the same two keys so that the
 * recreation path finds them again.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.SearchGroupLayout;

public class SearchGroupActivity extends BaseChatActivity {

	private String gameName;
	private String title;
	
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle bundle){
		if(bundle != null){//如果有bundle，那应用被回收了，那要把状态回溯回来,如果没有backbundle那么就是整个app不存在才出现的activity,回溯intent
			restoreState(bundle);
		}else{
			restoreState(getIntent().getExtras());
		}		
		return new SearchGroupLayout(this, gameName, title);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		// A new intent without extras keeps the previous game name and title.
		if(bundle != null){
			restoreState(bundle);
		}
	}
	
	private void restoreState(Bundle bundle){
		// Missing keys leave the field null, which is then passed on to the layout.
		gameName = bundle.getString("EXTRA_GAME");
		title = bundle.getString("EXTRA_TITLE");
	}
	
	private void saveState(Bundle bundle){
		bundle.putString("EXTRA_GAME", gameName);
		bundle.putString("EXTRA_TITLE", title);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The fields are added after the base state is saved, under the same keys that
		// restoreState reads.
		super.onSaveInstanceState(outState);
		saveState(outState);
	}
	
	public static void start(Context context,String gameName,String title){
		Intent intent = new Intent(context,SearchGroupActivity.class);
		intent.putExtra("EXTRA_GAME", gameName);
		intent.putExtra("EXTRA_TITLE", title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden on entry and resizes the window to fit the keyboard when
		// it does appear.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
	

}
