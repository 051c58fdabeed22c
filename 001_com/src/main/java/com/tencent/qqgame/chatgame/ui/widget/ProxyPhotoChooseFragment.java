/*
 * Acts as a short-lived fragment that, once its activity is created, schedules a photo chooser
 * through the static outHandler and relays the picked image back to it. The result for request
 * code 2 is compressed by UtilTool, and its file path, or an empty string on failure, is posted to
 * outHandler as message 2 before the host activity finishes. outHandler must be set before the
 * activity is created, and sendMsg clears it, so each assignment receives at most one result.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.component.plugin.PluginFragment;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;

public class ProxyPhotoChooseFragment extends PluginFragment {

	public static int sharpType;

	private static final String IMAGE_UNSPECIFIED = "image/*";
	public static Handler outHandler;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (outHandler != null) {
			// Starts PhotoChooseStarter after 300 ms; with no handler set, nothing is started.
			outHandler.postDelayed(new PhotoChooseStarter(this), 300);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.d("ProxyPhotoChooseFragment", "OnActivityResult:" + data);
		// request code of the gallery pick
		if (requestCode == 2) {
			// A null intent and a failed compression take the same path: report through the
			// platform factory, finish the activity, and send an empty string so the waiting
			// handler still gets a reply.
			if (data == null) {
				DataModel.getPlatformFactory().openByName("获取图片出错",
						getActivity());
				getActivity().finish();
				sendMsg("");
				return;
			}
			Uri uri = data.getData();

			Uri fileUri = UtilTool.compressAndSaveImage(uri);

			if (fileUri == null) {
				DataModel.getPlatformFactory().openByName("获取图片出错",
						getActivity());
				getActivity().finish();
				sendMsg("");
				return;
			}
			sendMsg(fileUri.getPath());
			getActivity().finish();
		}
	}

	public void sendMsg(String data) {
		if (outHandler != null) {
			Message m = Message.obtain();
			m.what = 2;
			m.obj = data;
			// Delivered 1500 ms later; clearing the field afterwards means a second call sends
			// nothing until outHandler is assigned again.
			outHandler.sendMessageDelayed(m, 1500);
			outHandler = null;
		}
	}
}
