/*
 * Runs on the layout handler after a successful upload. It stores the returned picture url in the
 * static group when the response tag matches the group id, then shows the success panel.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyUploadGroupPicRsp;

import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class PicUploadSuccessTask implements Runnable {
	final PicUploadObserver observer;
	final Message message;
	PicUploadSuccessTask(PicUploadObserver observer,Message msg) {
		this.observer = observer;
		this.message = msg;
	}
	@Override
	public void run() {
		TBodyUploadGroupPicRsp rsp = (TBodyUploadGroupPicRsp) message.obj;
		// The tag must be a Long. A reply for a different group leaves headUrl alone, but the
		// success panel is still shown.
		if (((Long)rsp.getTag()) == EditGangGroupLayout.gangGroup.gangGroupId) {
			EditGangGroupLayout.gangGroup.headUrl = rsp.getPicUrl();
	    }
	    DataModel.getPlatformFactory().showPanel(R.string.chatplug_upload_success, observer.layout.getContext());
	}
}
