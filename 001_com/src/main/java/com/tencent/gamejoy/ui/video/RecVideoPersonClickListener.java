/*
 * Click listener for the user area of a recommended-video list item: it opens that user's
 * PersonCenterActivity and then reports two statistics events. It holds the adapter, which
 * supplies the activity, along with the item's video info and its list position.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TPopVideoInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class RecVideoPersonClickListener implements View.OnClickListener 
{
	final RecVideoAdapter adapter;
	final TPopVideoInfo info;
	final  int position;
	
    RecVideoPersonClickListener(RecVideoAdapter adapter, TPopVideoInfo info, int position)
    {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
    	
    	 PersonCenterActivity.start(adapter.activity, info.uid);
    	 
    	 MainLogicCtrl.statics.reportEventWithValue(2005, 1);
    	 // The position is reported one-based, so the first item (position 0) is sent as 1, and
    	 // the uid is sent as a string.
    	 MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, position + 1, String.valueOf(info.uid), "1217", new String[]{
    	    	 "04"
    	    });
    }
}
