/*
 * Receives group data updates and lets the base observer handle each one first. For message 2 it
 * posts a success task to the layout handler when arg1 is 0, and a failure task otherwise.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class PicUploadObserver extends GangGroupDataObserver {
	final EditGangGroupLayout layout;

    PicUploadObserver(final EditGangGroupLayout layout) {
        super();
        this.layout = layout;
    }
    @Override
    public void onDataUpdate(final Object object) {
        super.onDataUpdate(object);
        // The object is cast to Message without a check: a null passes and is ignored, but a
        // non-Message object throws ClassCastException.
        Message msg = (Message) object;
        if (msg != null && msg.what == 2) {
            if (msg.arg1 == 0) {
                layout.handler.post(new PicUploadSuccessTask(this,msg));
            } else {
            	layout.handler.post(new PicUploadFailTask(this));
            }
        }
    }
}
