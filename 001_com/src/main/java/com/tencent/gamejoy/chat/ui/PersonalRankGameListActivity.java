/*
 * Hosts a PersonalRankSingleGameListLayout for one game in a floating panel with the title bar
 * turned off. start puts a PersonalGameBean into the "gamebean" extra, and createPanel loads it
 * into gameBean before building the layout. onSaveInstanceState writes it back under the same key.
 * restoreState always reads from the activity's current intent rather than from the bundle passed
 * in.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.personal.PersonalRankSingleGameListLayout;
import com.tencent.qqgame.chatgame.ui.personal.bean.PersonalGameBean;

public class PersonalRankGameListActivity extends BaseChatActivity{

	PersonalGameBean gameBean;
	private PersonalRankSingleGameListLayout layout;
	
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
		
		setTitlebarEnabled(false);	
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		}else
		{
			restoreState(this.getIntent().getExtras());
			

		}
		
		layout =new PersonalRankSingleGameListLayout(context,gameBean);
		return layout;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		if (layout != null && bundle!= null){
			restoreState(bundle);
		}
		
	}
	
	private void restoreState(Bundle savedInstanceState) {
		gameBean =getIntent().getParcelableExtra("gamebean");

	}
	
	private void saveState(Bundle outState) {
		outState.putParcelable("gamebean", gameBean);
	}
	
	
	 @Override
	  protected void onSaveInstanceState(Bundle outState)
	  {
	    super.onSaveInstanceState(outState);
	    saveState(outState);

	  }
	
	
	
	public static void start(Context context, PersonalGameBean gameBean)
	  {
	    Intent intent = new Intent(context, PersonalRankGameListActivity.class);
	    if (!(context instanceof Activity)) {
	      // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a context that
	      // is not an Activity.
	      intent.addFlags(268435456);
	    }
	    intent.putExtra("gamebean", gameBean);
	    context.startActivity(intent);
	  }
	
}
