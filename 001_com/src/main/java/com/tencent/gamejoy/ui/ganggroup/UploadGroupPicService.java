/*
 * Runs a group picture upload in the background and reports the outcome. handleIntent reads the
 * parent id, path and group id, registers a task-list listener on the user's upload manager,
 * subscribes to "getPhotoListDetails" events 4 and 5, and starts UploadPhotoService for the photo.
 * When onUploadFinished sees a finished photo task whose appId equals the parent id, it either
 * sends an UploadGroupPicReq with the task's fileId or reports failure. The request callbacks then
 * report success with the server's picture URL, or report failure. Each report goes through
 * postResult, which broadcasts on the main thread, messages DataModel and stops the service.
 */
package com.tencent.gamejoy.ui.ganggroup;

import BelbeRa.TBodyUploadGroupPicIdRsp;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.app.service.UploadPhotoService;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.http.UploadGroupPicReq;

/**
 * 在后台上传群图片,并把上传后的图片id提交给服务器<br>
 */
public class UploadGroupPicService extends Service implements Observer, ProtocolRequestListener {
	/**
	 * These defaults matter only on a start with a null intent: path then stays empty, so
	 * handleIntent stops the service at once.
	 */
	private String parentId = "group_cover";
	private String path = "";
	private long groupId = 0;
	private int comeFrom = 0;
	private GameJoyUploadManager uploadManager;
	/**
	 * Bound to the main looper, so postResult's notifications and stopSelf run on the main thread
	 * whichever thread a callback arrives on.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private UploadManager.TaskListListener taskListListener = new UploadTaskListListener(this);

	@Override
	public void receive(Event event) {
		onNotify(event);
	}


	@Override
	public IBinder onBind(Intent intent) {
		DLog.debug("UploadTopicManager", "onBind...");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		DLog.debug("UploadTopicManager", "onCreate ");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// An exception from handling the start is logged, not thrown, and the service is not
			// stopped here.
			handleIntent(intent);
		} catch (Exception e) {
			RLog.errorWithThrowable("UploadTopicManager", e.getMessage(), e);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void handleIntent(Intent intent) {
		DLog.debug("UploadTopicManager", "onStartCommand ");
		if (intent != null) {
			// These overwrite the defaults with whatever the intent carries, including null for a
			// missing extra.
			parentId = intent.getStringExtra("GROUP_PARENT_ID");
			path = intent.getStringExtra("path");
			groupId = intent.getLongExtra("GANG_GROUP_ID", 0);
		}
		if (TextUtils.isEmpty(parentId) || TextUtils.isEmpty(path)) {
			stopService();
			return;
		}
		// The listener is registered before the upload starts, so it is already attached when this
		// upload's task completes.
		registerUploadListener();
		startUpload();

	}

	private void registerUploadListener() {
		uploadManager = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getSybId());
		uploadManager.addTaskListListener(taskListListener);
	}

	/**
	 * Tasks whose appId differs from parentId are ignored and the listener stays attached. For
	 * example, with parentId "group_cover", a task with appId "group_face" is skipped.
	 */
	void onUploadFinished(UploadTask task, int resultCode) {
		if (task != null && task instanceof PhotoUploadTask) {
			PhotoUploadTask utask = (PhotoUploadTask) task;
			if (path != null && parentId != null && utask != null && parentId.equals(utask.appId)) {
				if (uploadManager != null) {
					// The listener is detached as soon as the matching task finishes; stopService
					// does not detach it.
					uploadManager.removeTaskListListener(taskListListener);
				}
				// 结果码为0表示上传失败
				if (resultCode != 0) {
					// On success the uploaded file id goes to the server with submit type 2. The
					// final result is then reported from the request callbacks.
					requestUploadGroupPic(groupId, 2, utask.fileId);
					DLog.debug("UploadTopicManager", "uploadFinished picture upload:" + resultCode + " and id:" + utask.fileId);
				} else {
					DLog.error("UploadTopicManager", "uploadFinished picture upload error " + resultCode + " and id:" + utask.fileId);
					postResult(resultCode, "", "");
				}
			}
		}
	}

	private void startUpload() {
		if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(path)) {
			// Registers for codes 5 and 4 of the "getPhotoListDetails" source; onNotify handles
			// only these two codes.
			EventCenter.getInstance().addUIObserver(this, "getPhotoListDetails", 5);
			EventCenter.getInstance().addUIObserver(this, "getPhotoListDetails", 4);
			startUploadPhotoService(parentId, path);
			DLog.debug("UploadTopicManager", "uploadPictures picture id:" );
		}
	}

	private void startUploadPhotoService(String aparentId, String aPath) {
		Intent intent = new Intent(this, UploadPhotoService.class);
		intent.setClass(this, UploadPhotoService.class);
		intent.putExtra("photo_path", aPath);
		intent.putExtra("parent_id", aparentId);
		intent.putExtra("share_sybid", MainLogicCtrl.sybLoginManager.getSybId());
		intent.putExtra("com_from_qmi", false);
		startService(intent);
	}

	

	/**
	 * Tells DataModel about the local picture. "group_face" gets code 1009, while "group_cover"
	 * and any other parent id get 1008; arg1 is 1 for success and 0 for failure.
	 */
	private void notifyPicUpdate(boolean isSuccess, String url) {
		Message msg = new Message();
		if ("group_cover".equals(parentId)) {
			msg.what = 1008;
		} else if ("group_face".equals(parentId)) {
			msg.what = 1009;
		} else {
			msg.what = 1008;
		}
		msg.arg1 = isSuccess ? 1 : 0;
		msg.obj = url;
		DataModel.getInstance(DLApp.getAppContext()).sendMessage(msg);
	}

	private void requestUploadGroupPic(long groupId, int submitType, String photoId) {
		UploadGroupPicReq req = new UploadGroupPicReq(null, 0, groupId, submitType, photoId);
		req.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(req);
	}

	/**
	 * Every caller in this class passes 1 for success or 0 for failure, and the same value drives
	 * notifyPlugin after the EventCenter broadcast.
	 */
	private void postResult(final int errorCode, final String errorMsg, final String url) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				EventCenter.getInstance().notify(new EventSource(EventId.GANG_GROUP_EVENT_SOURCE), EventId.MSG_UPLOAD_GROUP_PIC_FLAG, Event.EventRank.NORMAL, errorCode, errorMsg, url);
				notifyPlugin(errorCode, url);
				stopService();
			}

		});
	}

	/**
	 * 请求成功回调
	 */
	@Override
	public void onRequestSucessed(int cmd, ProtocolRequest request, ProtocolResponse response) {
		DLog.debug("UploadTopicManager", "repory to server pic id sucessed: "+groupId);
		// Only command 245 is handled here; a response with no body is reported as failure with no
		// URL.
		if (cmd == 245) {
			TBodyUploadGroupPicIdRsp body = (TBodyUploadGroupPicIdRsp) response.getBusiResponse();
			if (body != null) {
				postResult(1, "", body.picUrl);
			} else {
				postResult(0, "", "");
			}
		}
	}

	/**
	 * 请求失败回调
	 */
	@Override
	public void onRequestFailed(int cmd, ProtocolRequest request, ProtocolResponse response) {
		DLog.error("UploadTopicManager", "repory to server pic id failed: "+groupId);
		if (cmd == 245) {
			TBodyUploadGroupPicIdRsp body = (TBodyUploadGroupPicIdRsp) response.getBusiResponse();
			DLog.debug("UploadTopicManager", "onRequestFailed and response:" + response.toString() + " errorMsg:" + response.getResultMsg());
			// The server's result message is passed on as the error message, with an empty URL.
			postResult(0, response.getResultMsg(), "");
		}
	}

	final void stopService() {
		DLog.debug("UploadTopicManager", "stopService !" );
		// Unsubscribes from EventCenter before stopping; the task-list listener is removed only in
		// onUploadFinished.
		EventCenter.getInstance().removeObserver(this);
		stopSelf();
	}

	@Override
	public void onNotify(Event event) {
		PhotoUploadTask task;
		if ("getPhotoListDetails".equals(event.source.name)) {
			switch (event.what) {
			case 4:
				// event.params is expected to be an Object[] whose first element is the
				// PhotoUploadTask.
				task = (PhotoUploadTask) ((Object[]) event.params)[0];
				if (null != task) {
					DLog.debug("UploadTopicManager", "onNotify add sucess and photoid: " + task.fileId);
					// Success here only updates DataModel; the service keeps running until
					// onUploadFinished and the server request report a result.
					notifyPicUpdate(true, task.getOriginalFile());
				}
				break;

			case 5:
				task = (PhotoUploadTask) ((Object[]) event.params)[0];
				if (null != task) {
					DLog.error("UploadTopicManager", "onNotify add failed and photoid: " + task.fileId);
					notifyPicUpdate(false, task.getOriginalFile());
				}
				// Failure ends the service even when the event carried no task.
				postResult(0, "", "");
				break;

			}
		}
	}

	private void notifyPlugin(int result, String url) {
		// Values other than 0 and 1 send nothing to the plugin side, but postResult only ever
		// receives 0 or 1 within this class.
		if (result == 1) {
			notifyPluginResult(true, url);
		} else if (result == 0) {
			notifyPluginResult(false, "");
		}
		DLog.debug("UploadTopicManager", "notifyPlugin：" + result + ", comeFrom=" + comeFrom);
	}

	/**
	 * 通知插件端上传结果
	 */
	private void notifyPluginResult(boolean isSuccess, String url) {
		Message msg = new Message();
		// Uses the same parent-id mapping as notifyPicUpdate: "group_face" gives 1007 and anything
		// else gives 1006. A failure always carries an empty URL.
		if ("group_cover".equals(parentId)) {
			msg.what = 1006;
		} else if ("group_face".equals(parentId)) {
			msg.what = 1007;
		} else {
			msg.what = 1006;
		}
		msg.arg1 = isSuccess ? 1 : 0;
		msg.obj = url;
		DataModel.getInstance(DLApp.getAppContext()).sendMessage(msg);
	}

}
