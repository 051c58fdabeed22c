/*
 * Fetches the screen-recording configuration from the server and stores it. fetchRecordConfig
 * sends a PluginConfigRequest with this singleton as listener, and the protocol manager later
 * calls back onRequestSucessed or onRequestFailed. Only action 1006 is handled.
 */
package com.tencent.gamejoy.recorder;

import TelreZo.TBodyGetGameJoyRecordingConfRsp;

import android.os.Handler;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.app.DLApp;

import java.util.ArrayList;

public class VideoManager implements ProtocolRequestListener {
	private static VideoManager instance = null;

	/**
	 * Creates the instance on first call; the second null check inside the lock stops two threads
	 * that both passed the first check from each creating one.
	 */
	public static VideoManager getInstance() {
		if (instance == null) {
			synchronized ("VideoManager") {
				if (instance == null) {
					instance = new VideoManager();
				}
			}
		}
		return instance;
	}

	public void fetchRecordConfig(Handler handler) {
		PluginConfigRequest req = new PluginConfigRequest(handler, 0);
		req.setRequestListener(this);
		GameJoyProtocolManager.getInstance().send(req);
	}

	@Override
	public void onRequestSucessed(int actionId, ProtocolRequest request,
			ProtocolResponse response) {
		switch (actionId) {
		// recording config request
		case 1006:
			TBodyGetGameJoyRecordingConfRsp conf = (TBodyGetGameJoyRecordingConfRsp) response
					.getBusiResponse();
			if (conf != null) {
				ArrayList<RecordConfig> configs = new ArrayList<RecordConfig>();
				// The flag is set before RecordConfig copies the response, so the saved config
				// always has the SDK enabled whatever the server sent.
				conf.isSdkEnabled = true;
				RecordConfig config = new RecordConfig(conf);

				configs.add(config);
				LogUtil.d("VideoManager", "recordconfig success is ="
						+ config.toString());
				// The single-entry list is saved before loadConfigFile runs with the application
				// context.
				SCRConfig.getInstance().saveConfig(configs);
				SCRConfig.getInstance().loadConfigFile(DLApp.getAppContext());
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onRequestFailed(int actionId, ProtocolRequest request,
			ProtocolResponse response) {
		switch (actionId) {
		case 1006:
			// A failure is only logged with its result code and message; nothing is stored and no
			// retry is made.
			LogUtil.d(
					"VideoManager",
					"recordconfig is fail = "
							+ response.getResultCode()
							+ "<<<<"
							+ response.getResultMsg());
			break;

		default:
			break;
		}
	}

}
