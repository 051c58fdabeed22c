/*
 * Hosts a RecommendGroupByDimensionLayout for one RecommendGroupDimension in a floating panel.
 * start passes the dimension as the "dimension" extra. createPanel reads it from the saved state
 * when the activity is recreated and from the launch extras otherwise, and onSaveInstanceState
 * stores it under the same key so a recreated activity shows the same dimension.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.RecommendGroupByDimensionLayout;

public class RecommendGroupByDimensionActivity extends BaseChatActivity{
	
	private RecommendGroupDimension dimension;
	
	@Override
	protected BaseFloatPanel createPanel(Context context,Bundle savedInstanceState) {
		
		if (savedInstanceState != null){
			restoreState(savedInstanceState);
		}
		else {
			restoreState(this.getIntent().getExtras());
		}
	
		return new RecommendGroupByDimensionLayout(context, dimension);
	}
	
	
	
	
	
	
	 
	 private void restoreState(Bundle savedInstanceState) {
		 this.dimension = savedInstanceState.getParcelable("dimension");
	 }
	 private void saveState(Bundle outState) {
		 outState.putParcelable("dimension", dimension);
	 }	
	 
	 
	 
	  @Override
	  protected void onSaveInstanceState(Bundle outState)
	  {
	    super.onSaveInstanceState(outState);
	    saveState(outState);

	  }
	  
	  
	  public static void start(Context context, RecommendGroupDimension dimension)
	  {
	    Intent intent = new Intent(context, RecommendGroupByDimensionActivity.class);
	    intent.putExtra("dimension", dimension);
	    // The new-task flag is added only for non-Activity contexts, which need it to start an
	    // activity.
	    if (!(context instanceof Activity))
	      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    context.startActivity(intent);

	  }
	  
	  
}
