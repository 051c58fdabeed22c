/*
 * Uploads local photos through GameJoyUploadManager for the logged-in uin, creating one task per
 * file. All tasks share a single PhotoUploadCallback, and each task carries the caller's callback
 * and a follow-up request. When every file has succeeded, the gathered URLs and ids are set on the
 * request if it implements IAttachPhotoRequest, and onPhotosUploaded sends it. Each failed upload
 * reports error -110 through onUploadFailed instead.
 */
package com.tencent.gamejoy.business;

import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.constants.ClientCode;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;

import java.util.ArrayList;

/**
 * 支持图片上传的模块manager基类
 */
public abstract class SupportUploadPhotoManager extends BaseModuleManager {

	/**
	 * Wraps one path in a list so a single upload follows the same completion rules.
	 */
	protected void uploadPhoto(String filePath, ManagerCallback callback, ProtocolRequest requestWhenDone) {
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(filePath);
		uploadPhotos(paths, callback, requestWhenDone);
	}
	
	/**
	 * A null or empty list starts nothing and never notifies the callback. Each task stores the
	 * callback and the follow-up request in its extras so PhotoUploadCallback can read them back.
	 */
	protected void uploadPhotos(ArrayList<String> photoFilePaths, ManagerCallback callback, ProtocolRequest requestWhenDone) {
		if (photoFilePaths != null && !photoFilePaths.isEmpty()) {
			PhotoUploadCallback uploadCallback = new PhotoUploadCallback(photoFilePaths);
			for (String filePath : photoFilePaths) {
				PhotoUploadTask uploadingTask = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).uploadPhoto(filePath, uploadCallback);
				uploadingTask.putWeakExtraDatas("__create_channel_callback__", callback);
				uploadingTask.putExtraDatas("__create_channel_request__", requestWhenDone);
			}
		}
	}

	/**
	 * 拦截上传成功的消息，例如调用协议
	 */
	protected void onPhotosUploaded(ArrayList<String> urls, ArrayList<String> photoIds,
			ProtocolRequest requestWhenDone, ManagerCallback callback) {
		// sendRequest ignores a null request, so without a follow-up request the callback gets no
		// result here.
		sendRequest(requestWhenDone, callback);
	}
	
	/**
	 * Ignores the upload's own code and message and reports -110 with null Datas; requestWhenDone
	 * must be non-null when a callback is given, because its cmd is read.
	 */
	protected void onUploadFailed(int resultCode, String msg, ProtocolRequest requestWhenDone, ManagerCallback callback) {
		if(callback != null){
			// -110: 上传失败错误码
			postFailure(callback, requestWhenDone.getCmd(), -110, ClientCode.getErrorMessage(-110), null);
		}
	}

	private class PhotoUploadCallback implements IUploadTaskCallback {

		private ArrayList<String> urls = new ArrayList<String>();
		private ArrayList<String> photoIds = new ArrayList<String>();

		/**
		 * Copy of the paths still uploading; duplicate paths count separately, with one removal
		 * per success.
		 */
		private ArrayList<String> pendingFiles = null;

		PhotoUploadCallback(ArrayList<String> filePaths) {
			pendingFiles = new ArrayList<String>(filePaths);
		}

		@Override
		public void onUploadProgress(UploadTask uploadTask, long written, long totalSize) {
		}

		@Override
		public void onUploadSucceed(UploadTask uploadTask, Object result) {
			PhotoUploadTask task = (PhotoUploadTask) uploadTask;

			// Relies on getOriginalFile equalling the path given to uploadPhoto; otherwise the
			// list never empties and the request is never sent.
			pendingFiles.remove(uploadTask.getOriginalFile());

			// URLs and ids are de-duplicated independently, so the two lists can differ in length
			// when only one value repeats.
			if (!urls.contains(task.picStatus.url)) {
				urls.add(task.picStatus.url);
			}
			if (!photoIds.contains(task.picStatus.imgId)) {
				photoIds.add(task.picStatus.imgId);
			}

			if (pendingFiles.isEmpty()) { // when all attachment uploading are finished
				// invoke the requestWhenDone when there are attachments in request which needed to be created.
				ProtocolRequest requestWhenDone = (ProtocolRequest) uploadTask.getExtraDatas("__create_channel_request__");
				ManagerCallback callback = (ManagerCallback) uploadTask.getWeakExtraDatas("__create_channel_callback__");
				if (requestWhenDone != null && requestWhenDone instanceof IAttachPhotoRequest) {
					((IAttachPhotoRequest)requestWhenDone).setPhotoUrls(urls);
					((IAttachPhotoRequest)requestWhenDone).setPhotoIds(photoIds);
				}

				onPhotosUploaded(urls, photoIds, requestWhenDone, callback);
			}
		}

		@Override
		public void onUploadFailed(UploadTask uploadTask, int resultCode, String msg) {
			ProtocolRequest requestWhenDone = (ProtocolRequest) uploadTask.getExtraDatas("__create_channel_request__");
			ManagerCallback callback = (ManagerCallback) uploadTask.getWeakExtraDatas("__create_channel_callback__");
			SupportUploadPhotoManager.this.onUploadFailed(resultCode, msg, requestWhenDone, callback);
		}

		@Override
		public void onUploadStateChanged(UploadTask uploadTask, int resultCode) {

		}

	}
}
