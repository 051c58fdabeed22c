/*
 * Posted by GroupOperationObserver when a head picture upload fails; redraws CircleInfoSetting and
 * then shows the upload-failed panel.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class UploadFailedRunnable implements java.lang.Runnable {

	UploadFailedRunnable(GroupOperationObserver parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		this.parent.setting.updateView();
		DataModel.getPlatformFactory().showPanel(R.string.chatplug_upload_failed, this.parent.setting.getContext());
	}
	
	final GroupOperationObserver parent;
}
