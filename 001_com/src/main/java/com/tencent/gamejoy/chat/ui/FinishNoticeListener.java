/*
 * When the float panel reports that it is done, marks the chat activity as finished and closes it.
 */
package com.tencent.gamejoy.chat.ui;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

class FinishNoticeListener implements BaseFloatPanel.FinishaNoticeCallback {

	final BaseChatActivity activity;

	FinishNoticeListener(BaseChatActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFinish() {
		// An activity that is already finishing is left alone, so neither the flag nor a second
		// finish call happens.
		if(!activity.isFinishing()){
			activity.finished = true;
			activity.finish();
		}
	}

}
