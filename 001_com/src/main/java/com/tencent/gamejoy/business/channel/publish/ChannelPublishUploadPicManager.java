/*
 * Uploads the pictures of one channel message and publishes the message once they are done.
 * startUpload registers a task-list listener on the upload manager for the logged-in account, then
 * starts one upload-service request per picture. Each task that leaves the upload list reaches
 * onUploadFinished, which records the server file id on the matching picture and calls
 * publishIfAllUploaded. A failure, seen either as a removed task or as a "getPhotoListDetails"
 * event, is reported once through the main thread and marks the message failed. Both a publish and
 * a reported failure end in stopUploadService.
 */
package com.tencent.gamejoy.business.channel.publish;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.app.service.UploadPhotoService;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg.PictureInfo;

import java.util.List;

public class ChannelPublishUploadPicManager implements Observer {
    private static final String TAG = ChannelPublishUploadPicManager.class.getSimpleName();

    private GameJoyUploadManager uploadManager;

    /**
     * The message being sent. Its pics entries are rewritten in place as uploads finish, and this
     * same object is later passed to publish.
     */
    ChannelPublishMsg publishMsg;

    /**
     * Set on the first reported failure and reset by initUploadManager, so one startUpload posts
     * at most one failure result.
     */
    private boolean errorReported = false;

    /**
     * Result runnables are posted here, so failure handling runs on the main thread whatever
     * thread the upload callbacks arrive on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept as a field so that stopUploadService removes the same listener instance that
     * initUploadManager added.
     */
    private UploadManager.TaskListListener taskListListener = new PicUploadTaskListener(this);

    public ChannelPublishUploadPicManager(ChannelPublishMsg msg) {
        publishMsg = msg;
    }

    /**
     * @return false if there is no message to publish
     */
    public boolean startUpload() {
        DLog.debug(TAG, "startUpload ");
        if (publishMsg == null) {
            return false;
        }
        // The listener is registered before any upload starts, so tasks that finish quickly are
        // still seen.
        initUploadManager();

        if (isPicsEmpty()) {
            // 無圖，直接發帖
            publishIfAllUploaded();
        } else {
            startPictureUploads();
        }
        return true;
    }

    private boolean isPicsEmpty() {
        return (publishMsg == null || publishMsg.pics == null || publishMsg.pics.size() <= 0);
    }

    private void initUploadManager() {
        uploadManager = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getSybId());
        uploadManager.addTaskListListener(taskListListener);
        errorReported = false;
    }

    /**
     * Finds the picture whose uuid equals the task's vid; tasks of other types, or with no
     * matching picture, are ignored. On success the uuid is replaced by the server fileId and the
     * local id is kept in caption, so publish later sends the server id as the attachment url.
     * After that swap, a later event for the same vid no longer matches this picture.
     */
    private void onUploadFinished(UploadTask taskNew, int state) {
        if (taskNew != null && taskNew instanceof PhotoUploadTask) {
            PhotoUploadTask task = ((PhotoUploadTask) taskNew);

            if (publishMsg != null && publishMsg.pics != null) {
                for (int i = 0; i < publishMsg.pics.size(); i++) {
                    PictureInfo info = publishMsg.pics.get(i);
                    if (info != null && info.uuid != null && info.uuid.equals(task.vid)) {
                        // state 2: upload failed
                        if (state == 2) {
                            DLog.error(TAG, "uploadFinished picture upload error " + state + " and id:"
                                    + task.vid + " serverPhoneId:" + info.uuid);
                            if (!errorReported) {
                                notifyResult(state, "");
                                errorReported = true;
                            }
                            // A failed picture keeps its old state and publishIfAllUploaded is not
                            // called, so the message is not published from this path.
                            break;
                        }
                        info.uuid = task.fileId;
                        info.state = state;
                        info.smallUrl = task.picStatus == null ? null : task.picStatus.url;
                        info.caption = task.vid;

                        DLog.debug(TAG, "uploadFinished picture upload:" + state + " and id:" + task.vid
                                + " serverPhoneId:" + info.uuid + ",url=" + info.smallUrl);

                        publishIfAllUploaded();
                        break;
                    }
                }
            }

        }

    }

    /**
     * Publishes only when no picture is in state 0. With a null or empty pics list the check
     * passes at once, which is how startUpload sends a message that has no pictures.
     */
    private void publishIfAllUploaded() {
        if (publishMsg.pics != null) {
            for (int i = 0; i < publishMsg.pics.size(); i++) {

                PictureInfo info = publishMsg.pics.get(i);
                // state 0: still uploading
                if (info.state == 0) {
                    return;
                }
            }
        }
        RLog.info(TAG, "uploadAll and topicid:" + publishMsg.pindao_id);
        ChannelResourcePubManager.getInstance().publish(publishMsg);
        // Only detaches the upload listener and the event observer. No service is stopped here.
        stopUploadService();
    }

    /**
     * True when any picture's uuid equals vid. Successful uploads overwrite uuid, so only pictures
     * that have not yet finished can match.
     */
    private boolean ownsPicture(String vid) {
        if (vid == null || isPicsEmpty()) {
            return false;
        }
        for (PictureInfo info : publishMsg.pics) {
            if (info != null && vid.equals(info.uuid)) {
                return true;
            }
        }
        return false;
    }

    private void startPictureUploads() {

        if (publishMsg != null && publishMsg.pics != null) {
            // Registers for the failure events that onNotify handles; stopUploadService removes
            // this registration.
            EventCenter.getInstance().addUIObserver(this, "getPhotoListDetails", 5);

            for (int i = 0; i < publishMsg.pics.size(); i++) {
                PictureInfo info = publishMsg.pics.get(i);
                startPhotoUpload(info);
                DLog.debug(TAG, "uploadPictures picture id:" + info.uuid);
            }
        }
    }

    /**
     * Each picture gets its own service start. The uuid is the id that onUploadFinished later
     * matches against the task's vid, and url is the local file path.
     */
    private void startPhotoUpload(PictureInfo pic) {
        Intent intent = new Intent("com.tencent.gamejoy.PHOTOUPLOAD");
        intent.setClass(ComponentContext.getContext(), UploadPhotoService.class);

        intent.putExtra("upload_img_id", pic.uuid);
        intent.putExtra("photo_path", pic.url);
        intent.putExtra("parent_id", "pindao");
        intent.putExtra("share_sybid", (MainLogicCtrl.sybLoginManager.getSybId()));
        intent.putExtra("com_from_qmi", false);
        ComponentContext.getContext().startService(intent);
    }

    private void notifyResult(final int state, final String pdlPicUrl) {
        mainHandler.post(new UploadResultRunnable(this, state, pdlPicUrl));
    }

    final void stopUploadService() {
        DLog.debug(TAG, "stopService");
        if (uploadManager != null) {
            uploadManager.removeTaskListListener(taskListListener);
        }
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onNotify(Event event) {
        if ("getPhotoListDetails".equals(event.source.name)) {

            switch (event.what) {
                case 5:

                    // The event params are taken as an array whose first item is the
                    // PhotoUploadTask. Tasks for pictures not in this message are skipped by
                    // ownsPicture.
                    PhotoUploadTask task = (PhotoUploadTask) ((Object[]) event.params)[0];
                    if (errorReported || !ownsPicture(task.vid)) {
                        break;
                    }
                    DLog.error(TAG, "onNotify add failed and photoid: " + task.vid);
                    // Sets errorReported, so at most one failure is posted per startUpload.
                    errorReported = true;
                    notifyResult(2, "");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A picture task leaving the upload list has finished: state 1 when it succeeded, 2 otherwise.
     */
    private static class PicUploadTaskListener implements UploadManager.TaskListListener {
        private final ChannelPublishUploadPicManager manager;

        PicUploadTaskListener(ChannelPublishUploadPicManager manager) {
            this.manager = manager;
        }

        @Override
        public void onTaskAdded(UploadTask task) {
        }

        @Override
        public void onTaskRemoved(UploadTask task) {
            manager.onUploadFinished(task, task.getTaskStatus() == UploadTask.STATE_SUCCEED ? 1 : 2);
        }

        @Override
        public void onTaskListChanged(List tasks) {
        }
    }

    /**
     * On the UI thread: a failed upload (state 2) marks the message's feed as failed, tells the
     * "ChannelPublish" listeners (event 2, as a failed publish) and stops listening for uploads.
     */
    private static class UploadResultRunnable implements Runnable {
        private final ChannelPublishUploadPicManager manager;
        private final int state;
        private final String pdlPicUrl;

        UploadResultRunnable(ChannelPublishUploadPicManager manager, int state, String pdlPicUrl) {
            this.manager = manager;
            this.state = state;
            this.pdlPicUrl = pdlPicUrl;
        }

        @Override
        public void run() {
            DLog.debug(TAG, "upload result state:" + state + " url:" + pdlPicUrl);
            if (state == 2 && manager.publishMsg != null) {
                manager.publishMsg.feedPublishState = 1;
                ChannelFakeFeedsManager.getInstance().addOrUpdateFeed(manager.publishMsg);
                EventCenter.getInstance().notify(new EventSource("ChannelPublish"), 2, null,
                        manager.publishMsg, 0, state);
            }
            manager.stopUploadService();
        }
    }
}
