/*
 * Hosts a PersonalRankTotalBriefListLayout in a floating panel with the title bar turned off. The
 * layout is built from the context alone, and restoreState and saveState contain no code, so
 * neither launch extras nor saved state affect what is shown.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.personal.PersonalRankTotalBriefListLayout;

public class PersonalRankTotalBriefListActivity extends BaseChatActivity{
	private PersonalRankTotalBriefListLayout layout;
	
	@Override
	protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
		
		setTitlebarEnabled(false);
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		}else
		{
			restoreState(this.getIntent().getExtras());
			
			
			
		}
		
		layout = new PersonalRankTotalBriefListLayout(context);
		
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
		
		 
	}
	 private void saveState(Bundle outState) {
	 }
	 
	 
	 @Override
	  protected void onSaveInstanceState(Bundle outState)
	  {
	    super.onSaveInstanceState(outState);
	    saveState(outState);

	  }
	
	
	 public static void start(Context context)
	  {
	    Intent intent = new Intent(context, PersonalRankTotalBriefListActivity.class);
	    // 268435456 is FLAG_ACTIVITY_NEW_TASK, added only for a non-Activity context, which cannot
	    // start an activity without it.
	    if (!(context instanceof Activity)) {
	      intent.addFlags(268435456);
	    }
	    context.startActivity(intent);
	  }
	
}
