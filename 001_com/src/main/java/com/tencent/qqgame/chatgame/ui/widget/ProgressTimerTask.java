package com.tencent.qqgame.chatgame.ui.widget;

import java.util.TimerTask;

/**
 * <pre>
 *  when the timer fires, post a task
 *  that dismisses the dialog.
 * </pre> 
 */
class ProgressTimerTask extends TimerTask{
	
	final CustomProgressDialog dialog;


	ProgressTimerTask(CustomProgressDialog customProgressDialog) {
		dialog = customProgressDialog;
	}


	@Override
	public void run() {
		// Timer tasks run on the timer's own thread, so the dismissal is posted to the dialog's
		// handler.
		dialog.handler.post(new ShowAndDismissTask(this));
	}
}
