/*
 * Publishes a forum topic from a bound service. The TopicMsg arrives in the bind intent; pictures
 * and the video go to separate upload services, and the topic is sent as protocol command 851 once
 * nothing is left uploading. As each upload task completes, onUploadFinished writes its server id
 * into topicMsg and calls publishTopic, which only sends when no picture is still uploading and
 * uploadState is neither uploading nor failed. The outcome reaches the registered
 * OnUploadTopicTaskListener and, through handler, a ShowUploadResultRunnable; a failed upload
 * reports a failed result and does not publish.
 */
package com.tencent.gamejoy.ui.bbs;

import SymeTec.TelreZo.TPublishRsp;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.FileUtil;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.protocol.business.UploadTopicRequest;

import java.io.File;

public class UploadTopicService extends Service implements Observer,
        ProtocolRequestListener {
    /**
     * The message being published; it is replaced by each bind intent that carries one.
     */
    private TopicMsg topicMsg;
    private GameJoyUploadManager uploadManager;
    private OnUploadTopicTaskListener taskListener;
    /**
     * uploadState tracks only the video. It starts at success so that a post without a video is
     * not held back, and uploadVideo sets it to uploading.
     */
    private int uploadState = TopicMsg.UPLOAD_STATE_SUCCESS;
    /**
     * Built while the service is constructed, which happens on the main thread, so notifyResult's
     * runnables run there.
     */
    private Handler handler = new UploadTopicHandler(this);

    /**
     * The same instance must be added and later removed, so it is kept in a field.
     */
    private UploadManager.TaskListListener taskListListener = new UploadTaskListener(
            this);

    @Override
    public IBinder onBind(Intent intent) {
        DLog.debug("UploadTopicService", "onBind...");
        // Binding starts the work: the intent is processed before the binder is returned to the
        // caller.
        handleStartIntent(intent);
        return new UploadTopicBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DLog.debug("UploadTopicService", "onCreate ");
    }

    @Override
    public void onDestroy() {
        // uploadManager stays null when no TopicMsg ever arrived; removing the listener stops
        // callbacks into a destroyed service.
        if (uploadManager != null) {
            uploadManager.removeTaskListListener(taskListListener);
        }
        super.onDestroy();
    }

    /**
     * Stops the service when no TopicMsg is available, and otherwise either publishes at once or
     * starts the uploads.
     */
    private void handleStartIntent(Intent intent) {
        DLog.debug("UploadTopicService", "onStartCommand ");

        // A missing extra, or one of another type, keeps the previous topicMsg; the instanceof
        // test already rules out null.
        if (intent != null) {
            Parcelable topcicPar = intent
                    .getParcelableExtra("key_topic_msg");
            if (topcicPar != null && topcicPar instanceof TopicMsg) {
                topicMsg = (TopicMsg) topcicPar;
            }
        }

        if (topicMsg == null) {
            finishService();
            return;
        }

        initUploadManager();

        // A message with nothing left to upload is published at once; otherwise both uploads start
        // and publishing waits for their completions.
        if (isReadyToPublish()) {
            publishTopic();
        } else {
            uploadPictures();
            uploadVideo();
        }
    }

    /**
     * 判断是否可以发表帖子了
     */
    private boolean isReadyToPublish() {
        // Not ready when any picture is attached or a video has no server id; one picture and no
        // video gives false, while no pictures and a video with videoId "v1" gives true.
        if (topicMsg != null) {
            if (topicMsg.pictures != null && topicMsg.pictures.size() > 0) {
                return false;
            }

            if (topicMsg.videoInfo != null
                    && TextUtils.isEmpty(topicMsg.videoInfo.videoId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化上传管理器
     */
    private void initUploadManager() {
        // The manager is fetched per logged-in id and reports task completions to
        // taskListListener.
        uploadManager = GameJoyUploadManager
                .getInstance(MainLogicCtrl.sybLoginManager.getSybId());
        uploadManager.addTaskListListener(taskListListener);
    }

    /**
     * 某个任务上传完成后回调
     *
     * @param task        不同类型的上传task
     * @param resultCode  上传结果
     */
    void onUploadFinished(UploadTask task, int resultCode) {
        // 某个视频上传完成了
        if (task != null && task instanceof VideoUploadTask) {
            // Video tasks are matched by local path: uploadFilePath against videoInfo.picUrl,
            // which uploadVideo sent as video_path. Tasks for any other file are ignored.
            VideoUploadTask videoTask = (VideoUploadTask) task;
            if (topicMsg.videoInfo != null
                    && videoTask.uploadFilePath
                    .equals(topicMsg.videoInfo.picUrl)) {
                uploadState = resultCode;

                // uploadState takes whatever code arrives; on success videoTask.extra becomes the
                // server video id, and any code other than uploading or failed lets publishTopic
                // go ahead.
                DLog.debug("UploadTopicService",
                        "uploadFinished video upload:" + resultCode
                                + " and id:" + videoTask.vid
                                + " serverVideoId:" + videoTask.extra);
                // 上传成功后，赋上对应的id
                if (resultCode == TopicMsg.UPLOAD_STATE_SUCCESS)
                    topicMsg.videoInfo.videoId = videoTask.extra;
                else if (resultCode == TopicMsg.UPLOAD_STATE_FAILED) {
                    DLog.error("UploadTopicService",
                            "uploadFinished video upload error :"
                                    + resultCode + " and id:"
                                    + videoTask.uploadFilePath);
                    // A failed video leaves uploadState failed, so no later picture completion can
                    // publish either.
                    notifyResult(resultCode, "");
                    return;
                }

                // Even with the video done, publishing still waits while any picture is uploading.
                publishTopic();
            }
        } else if (task != null && task instanceof PhotoUploadTask) {

            PhotoUploadTask photoTask = (PhotoUploadTask) task;
            // 某个图片上传完成了
            if (topicMsg != null && topicMsg.pictures != null) {
                for (int i = 0; i < topicMsg.pictures.size(); i++) {
                    TopicMsg.PictureInfo pictureInfo = topicMsg.pictures.get(i);

                    // Pictures are matched by imageId against the task's vid, and
                    // startPictureUpload sends imageId as upload_img_id. On success imageId is
                    // replaced by the server fileId, which publishTopic then hands to the request
                    // inside topicMsg, and the same picture no longer matches later tasks.
                    if (pictureInfo.imageId.equals(photoTask.vid)) {

                        if (resultCode == TopicMsg.UPLOAD_STATE_FAILED) {
                            DLog.error("UploadTopicService",
                                    "uploadFinished picture upload error "
                                            + resultCode + " and id:"
                                            + photoTask.vid
                                            + " serverPhoneId:"
                                            + pictureInfo.imageId);
                            // On failure the picture's uploadState is left unchanged, which keeps
                            // publishTopic from sending while it still reads as uploading.
                            notifyResult(resultCode, "");
                            return;
                        }

                        // 上传成功后，赋上对应的id
                        pictureInfo.imageId = photoTask.fileId;
                        pictureInfo.uploadState = resultCode;

                        DLog.debug("UploadTopicService",
                                "uploadFinished picture upload:" + resultCode
                                        + " and id:" + photoTask.vid
                                        + " serverPhoneId:"
                                        + pictureInfo.imageId);

                        publishTopic();

                        //上传成功,如果是拍照的图片,删除文件
                        if (pictureInfo.fromCamera == 1) {
                            // Only camera shots are deleted, and only after success; pictures
                            // chosen from storage are left on disk.
                            FileUtil.delete(new File(pictureInfo.path));
                        }
                        // Only the first matching picture is updated.
                        break;
                    }
                }
            }
        }
    }

    /**
     * 发表主题
     */
    private void publishTopic() {
        // A single picture still uploading blocks the send; with states [success, uploading] it
        // returns, and the last completion calls it again.
        if (topicMsg.pictures != null) {
            for (int i = 0; i < topicMsg.pictures.size(); i++) {
                TopicMsg.PictureInfo pictureInfo = topicMsg.pictures.get(i);
                if (pictureInfo.uploadState == TopicMsg.UPLOAD_STATE_UPLOADING) {
                    return;
                }
            }
        }

        // 全部上传完成了
        if (uploadState != TopicMsg.UPLOAD_STATE_UPLOADING
                && uploadState != TopicMsg.UPLOAD_STATE_FAILED) {
            // The task listener is removed before sending, so no further upload callbacks arrive;
            // the reply comes to this service through onRequestSucessed or onRequestFailed.
            if (uploadManager != null) {
                uploadManager.removeTaskListListener(taskListListener);
            }

            RLog.debug("UploadTopicService", "uploadAll and topicid:"
                    + topicMsg.forumId);
            UploadTopicRequest publishReq = new UploadTopicRequest(null,
                    topicMsg, new Object());
            publishReq.setRequestListener(this);
            GameJoyProtocolManager.getInstance().sendRequest(publishReq);
        }
    }

    /**
     * 上传所有的图片
     */
    private void uploadPictures() {
        // The service registers as a UI observer of "getPhotoListDetails" event 5 before starting
        // any upload, so a failure reported during the uploads reaches onNotify.
        if (topicMsg == null || topicMsg.pictures == null)
            return;
        EventCenter.getInstance().addUIObserver(this,
                "getPhotoListDetails", 5);
        for (int i = 0; i < topicMsg.pictures.size(); i++) {
            TopicMsg.PictureInfo pictureInfo = topicMsg.pictures.get(i);
            startPictureUpload(pictureInfo);
            DLog.debug("UploadTopicService", "uploadPictures picture id:"
                    + pictureInfo.imageId);
        }
    }

    /**
     * Each picture is handed to the photo upload service with its id, local path, a fixed "forum"
     * parent and the logged-in id.
     */
    private void startPictureUpload(TopicMsg.PictureInfo pictureInfo) {
        Intent intent = new Intent("com.tencent.gamejoy.PHOTOUPLOAD");
        intent.setPackage(getPackageName()); // a service intent must name its package
        intent.putExtra("upload_img_id",
                pictureInfo.imageId);
        intent.putExtra(
                "photo_path",
                pictureInfo.path);
        intent.putExtra("parent_id",
                "forum");
        intent.putExtra("share_sybid",
                MainLogicCtrl.sybLoginManager.getSybId());
        intent.putExtra(
                "com_from_qmi", false);
        startService(intent);
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        // Only a video without a server id is uploaded; one that already has a videoId is left
        // alone.
        if (!isVideoPending())
            return;

        if (topicMsg == null || topicMsg.videoInfo == null)
            return;

        Intent intent = new Intent(
                "com.tencent.gamejoy.UPLOAD");
        intent.setPackage(getPackageName()); // a service intent must name its package
        intent.putExtra("video_path",
                topicMsg.videoInfo.picUrl);
        intent.putExtra("game_package_name",
                "LocalVideoActivity.allPackages");
        intent.putExtra("video_desc",
                "");
        intent.putExtra("share_sybid",
                MainLogicCtrl.sybLoginManager.getSybId());
        intent.putExtra(
                "com_from_qmi", false);
        startService(intent);

        // Marking the video as uploading is what makes publishTopic wait for its completion.
        uploadState = TopicMsg.UPLOAD_STATE_UPLOADING;

        DLog.debug("UploadTopicService", "uploadVideo video path:"
                + topicMsg.videoInfo.picUrl);
    }

    /**
     * Posting to the handler lets the result runnable run on the main thread whichever thread
     * calls this.
     */
    private void notifyResult(int resultCode, String msg) {
        handler.post(new ShowUploadResultRunnable(this, resultCode, msg));
    }

    /**
     * 检查是否有视频处理中
     */
    private boolean isVideoPending() {
        if (topicMsg != null
                && topicMsg.videoInfo != null) {
            if (TextUtils.isEmpty(topicMsg.videoInfo.videoId)) {
                return true;
            }
        }
        return false;
    }

    public void setTaskListener(OnUploadTopicTaskListener listener) {
        this.taskListener = listener;
    }

    @Override
    public void onRequestSucessed(int cmd, ProtocolRequest request,
                                  ProtocolResponse response) {
        // Only command 851 is handled: the listener hears the result first, and then the result
        // runnable is posted.
        if (cmd == 851) {
            TPublishRsp publishResponse = (TPublishRsp) response
                    .getBusiResponse();
            DLog.debug("UploadTopicService",
                    "onRequestSucessed and response id：" + publishResponse.topic_id
                    + " url:" + publishResponse.url);

            // taskListener stays null until a bound client calls setTaskListener; the runnable is
            // posted either way.
            if (taskListener != null)
                taskListener.onTopicPublished(TopicMsg.UPLOAD_STATE_SUCCESS, publishResponse);
            notifyResult(TopicMsg.UPLOAD_STATE_SUCCESS, "");
        }
    }

    @Override
    public void onRequestFailed(int cmd, ProtocolRequest request,
                                ProtocolResponse response) {
        if (cmd == 851) {
            TPublishRsp publishResponse = (TPublishRsp) response
                    .getBusiResponse();
            DLog.debug("UploadTopicService", "onRequestFailed and response:"
                    + response.toString() + " errorMsg:"
                    + response.getResultMsg());
            if (taskListener != null)
                taskListener.onTopicPublished(TopicMsg.UPLOAD_STATE_FAILED, publishResponse);
            // The server's result message goes to the result runnable for display.
            notifyResult(TopicMsg.UPLOAD_STATE_FAILED, response.getResultMsg());
        }
    }

    /**
     * stopSelf does not end a service that still has bound clients; the system destroys it once
     * they unbind.
     */
    final void finishService() {
        stopSelf();
    }

    @Override
    public void onNotify(Event event) {
        if ("getPhotoListDetails".equals(event.source.name)) {
            switch (event.what) {
                case 5:// 图片元信息上传失败
                    // params is an Object[] whose first element is the failed PhotoUploadTask;
                    // only its vid is logged, and the whole post is reported as failed.
                    PhotoUploadTask task = (PhotoUploadTask) ((Object[]) event.params)[0];
                    DLog.error("UploadTopicService",
                            "onNotify add failed and photoid: " + task.vid);
                    notifyResult(TopicMsg.UPLOAD_STATE_FAILED, "");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 任务上传状态回调接口
     */
    public interface OnUploadTopicTaskListener {
        public void onTopicPublished(int resultCode,
                                     TPublishRsp publishResponse);
    }

    /**
     * Local binder that hands out the service instance itself, so it only works for clients in the
     * same process.
     */
    public class UploadTopicBinder extends Binder {

        public UploadTopicService getService() {
            return UploadTopicService.this;
        }
    }
}
