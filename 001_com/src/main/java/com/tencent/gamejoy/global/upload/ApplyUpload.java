/*
 * Asks the server for permission to upload a video. applyUpload builds an ApplyUploadVideoRequest
 * from the task's vid, size and hashes and sends it. ApplyUploadRequestListener later fills an
 * ApplyUploadResult and hands it to the callback.
 */
package com.tencent.gamejoy.global.upload;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.protocol.business.ApplyUploadVideoRequest;

public class ApplyUpload {
	private static volatile ApplyUpload instance;

	String TAG = "ApplyUpload";

	private ApplyUpload() {

	}

	public static ApplyUpload getInstance() {
		// Double-checked locking; the volatile field makes the constructed instance visible to
		// other threads.
		if (instance == null) {
			synchronized (ApplyUpload.class) {
				if (instance == null) {
					instance = new ApplyUpload();
				}
			}
		}
		return instance;
	}
	
	public void applyUpload(VideoUploadTask task, ApplyUploadCallback callback) {
		final ApplyUploadVideoRequest request = new ApplyUploadVideoRequest(
				null, task.vid, task.fileSize, task.sha1, task.md5);
	
		request.setRequestListener(new ApplyUploadRequestListener(this,callback,task));
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public static interface ApplyUploadCallback {
		void onResult(ApplyUploadResult result);
	}

	/**
	 * On success resultCode stays 0 and the server fields are set; on failure only resultCode and
	 * resultMsg are set.
	 */
	public static class ApplyUploadResult {
		public String serverIp;
		public int serverPort;
		public String checkKey;
		public boolean fileExist;

		public int resultCode;
		public String resultMsg;
	}

}
