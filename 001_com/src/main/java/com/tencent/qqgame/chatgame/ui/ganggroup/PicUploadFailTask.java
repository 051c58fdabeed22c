/*
 * Posted to the layout's handler after a failed picture upload. It redraws the layout and shows
 * the upload-failed panel.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class PicUploadFailTask implements Runnable {
	final PicUploadObserver observer;
	PicUploadFailTask(PicUploadObserver observer) {
		this.observer = observer;
	}
	@Override
	public void run() {
		observer.layout.refreshViews();
	    DataModel.getPlatformFactory().showPanel(R.string.chatplug_upload_failed, observer.layout.getContext());
	}
}
