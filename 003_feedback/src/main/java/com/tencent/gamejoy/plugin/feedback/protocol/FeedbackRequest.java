/*
 * Sends a feedback post request carrying a title, text and extra info, and handles the
 * TBodyAddPostRsp reply by logging only.
 */
package com.tencent.gamejoy.plugin.feedback.protocol;

import TelreZo.TBodyAddPostReq;
import TelreZo.TBodyAddPostRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class FeedbackRequest extends QQGameProtocolRequest {
	private static final String TAG = "FeedbackRequest";

	public FeedbackRequest(Handler callback, String title,String content,String extraInfo) {
		super(113, callback, title,content,extraInfo);
	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBodyAddPostReq data = new TBodyAddPostReq();
        data.title = (String) params[0];
        data.text = (String) params[1];
        data.info = (String) params[2];
		return data;
	}
	

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		LogUtil.d(TAG, "feedback success...");
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		// A null response is ignored; otherwise the result code and message are logged.
		if (response != null){
		    LogUtil.d(TAG, "feedback failed (errorCode:" + response.getResultCode() + " | errorMsg:" + response.getResultMsg() + ")");
		}
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyAddPostRsp.class;
	}

}
