/*
 * A DataObserver named by its simple class name, plus a nested subclass bound to one float panel
 * and one group id.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.http.TransferGroupRequest;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

public class GroupTransferObserver extends DataObserver {

	
	public final static String TAG = GroupTransferObserver.class.getSimpleName();
	
	@Override
	public String getObserverName() {
		return TAG;
	}

	/**
	 * Reacts to a Message whose obj is a TransferGroupRequest.Result for its own group. It first
	 * pauses through the platform factory, then closes the panel when arg1 is 0, or otherwise
	 * opens by name using the response's result message.
	 */
	public static class KillSelfGroupTransferObserver extends GroupTransferObserver {
		BaseFloatPanel panel;
		long groupId;

		public KillSelfGroupTransferObserver(BaseFloatPanel panel, long groupId) {
			super();
			this.panel = panel;
			this.groupId = groupId;
		}

		@Override
		public void onDataUpdate(Object object) {
			if (object != null && object instanceof Message) {
				// A failing cast or missing field, for example msg.obj not being a Result, is
				// printed and the update is dropped.
				try {
					Message msg = (Message) object;
					TransferGroupRequest.Result r = (TransferGroupRequest.Result) msg.obj;
					// Results for other group ids are ignored and cause no pause.
					if (r.groupId == groupId) {
						DataModel.getPlatformFactory().pause(panel.getContext());
						if (msg.arg1 == 0) {
							panel.onBackPressed();
						} else {
							DataModel.getPlatformFactory().openByName(r.response.getResultMsg(),panel.getContext());
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

}
