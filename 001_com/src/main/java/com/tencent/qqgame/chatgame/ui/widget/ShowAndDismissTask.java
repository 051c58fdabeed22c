package com.tencent.qqgame.chatgame.ui.widget;

/**
 * <pre>
 * show the notification dialog if needed
 * and dismiss the progress dialog.
 * </pre> 
 */
class ShowAndDismissTask implements Runnable{
	
	final ProgressTimerTask timerTask;

	
	ShowAndDismissTask(ProgressTimerTask progressTimerTask) {
		timerTask = progressTimerTask;
	}


	@Override
	public void run() {
		// shouldNotify is static, so it applies to every dialog; the notification is shown before
		// the progress dialog closes.
		if(CustomProgressDialog.shouldNotify){
			NotificationDialog dialog = new NotificationDialog(timerTask.dialog.getContext(), timerTask.dialog.notificationText);
			dialog.show();
		}
		timerTask.dialog.dismiss();
	}
}
