/*
 * Opens the detail screen for one game's video category when its title row is tapped, passing the
 * category's package and game name. It then reports the click, using that package as the key.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TVideoCategoryDetail;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.video.CategoryVideoDetailActivity;

class CategoryClickListener implements View.OnClickListener
{
	final GameVideoCategoryLayout layout;
	final TVideoCategoryDetail detail;
	CategoryClickListener(GameVideoCategoryLayout layout,TVideoCategoryDetail detail)
	{
		this.layout = layout;
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		CategoryVideoDetailActivity.start(
				layout.getContext(),detail.runPkgName,detail.gameName);
		
		
		// The report position is fixed at 1, whichever row the category sits in.
		MainLogicCtrl.statics.reportActivityEventFull((TActivity)layout.getContext(),1,detail.runPkgName,"200", new String[] { "06"} );
		
	}
	
}
