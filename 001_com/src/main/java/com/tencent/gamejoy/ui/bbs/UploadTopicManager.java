/*
 * Publishes a forum topic after its pictures and video are uploaded. The constructor registers a
 * task-list listener with the current account's upload manager. startUpload either publishes at
 * once or starts one upload service per picture plus one for the video. onTaskFinished matches
 * each finished task to a picture or the video and records its result, then calls publishIfReady.
 * publishIfReady sends an UploadTopicRequest once nothing is pending. The publish result goes to
 * both optional listeners, to notifyResult on the main thread and, when comeFrom is 1, to the
 * plugin. A failed upload ends the flow early.
 */
package com.tencent.gamejoy.ui.bbs;

import SymeTec.TelreZo.TPublishRsp;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.FileUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.app.service.UploadPhotoService;
import com.tencent.gamejoy.app.service.UploadService;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.protocol.business.UploadTopicRequest;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.io.File;

public class UploadTopicManager
  implements Observer, ProtocolRequestListener
{
  private int comeFrom = 0;
  /**
   * Bound to the main looper, so FailureNotifier runs on the UI thread whichever thread reports
   * the result.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  private OnUploadTopicTaskListener taskListener;
  private UploadTaskListener uploadTaskListener;
  private UploadManager.TaskListListener taskListListener = new UploadTaskListListener(this);
  private TopicMsg topicMsg;
  /**
   * Tracks the video: 0 while a video upload is running, otherwise the last result code. It starts
   * at 1, so a topic without a video never waits on it.
   */
  private int uploadState = 1;
  private GameJoyUploadManager uploadManager;

  /**
   * The task listener is registered here and removed when publishing starts or an upload fails.
   */
  public UploadTopicManager(TopicMsg paramTopicMsg)
  {
    this.topicMsg = paramTopicMsg;
    // The upload manager instance is looked up by the logged-in account id, the same id passed to
    // the upload services.
    this.uploadManager = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getSybId());
    this.uploadManager.addTaskListListener(this.taskListListener);
  }

  private void uploadPicture(TopicMsg.PictureInfo paramPictureInfo)
  {
    Intent localIntent = new Intent("com.tencent.gamejoy.PHOTOUPLOAD");
    localIntent.setClass(ComponentContext.getContext(), UploadPhotoService.class);
    localIntent.putExtra("upload_img_id", paramPictureInfo.imageId);
    localIntent.putExtra("photo_path", paramPictureInfo.path);
    localIntent.putExtra("parent_id", "forum");
    localIntent.putExtra("share_sybid", MainLogicCtrl.sybLoginManager.getSybId());
    localIntent.putExtra("com_from_qmi", false);
    ComponentContext.getContext().startService(localIntent);
  }

  void onTaskFinished(UploadTask paramUploadTask, int paramInt)
  {
    if ((paramUploadTask != null) && ((paramUploadTask instanceof VideoUploadTask)))
    {
      VideoUploadTask localVideoUploadTask = (VideoUploadTask)paramUploadTask;
      // A video task is matched by comparing its upload file with videoInfo.picUrl, the path
      // uploadVideo sent as video_path.
      if ((this.topicMsg.videoInfo != null) && (localVideoUploadTask.getUploadFile().equals(this.topicMsg.videoInfo.picUrl)))
      {
        this.uploadState = paramInt;
        DLog.debug("UploadTopicManager", "uploadFinished video upload:" + paramInt + " and id:" + localVideoUploadTask.taskId + " serverVideoId:" + localVideoUploadTask.extra);
        // Code 1 stores the server video id from the task's extra and code 2 aborts. Any other
        // code still records uploadState and tries to publish.
        if (paramInt == 1)
          this.topicMsg.videoInfo.videoId = localVideoUploadTask.extra;
        else if (paramInt == 2)
        {
          DLog.error("UploadTopicManager", "uploadFinished video upload error :" + paramInt + " and id:" + localVideoUploadTask.getUploadFile());
          if (this.uploadManager != null)
            this.uploadManager.removeTaskListListener(this.taskListListener);
          notifyResult(paramInt, "");
          return;
        }
        publishIfReady();
      }
    }
    else if ((paramUploadTask != null) && ((paramUploadTask instanceof PhotoUploadTask)))
    {
      PhotoUploadTask localPhotoUploadTask = (PhotoUploadTask)paramUploadTask;
      if ((this.topicMsg != null) && (this.topicMsg.pictures != null))
        for (int i = 0; i < this.topicMsg.pictures.size(); i++)
        {
          TopicMsg.PictureInfo localPictureInfo = this.topicMsg.pictures.get(i);
          // Pictures are matched by imageId against the task's vid. Only the first match is
          // handled, and then the method returns.
          if (localPictureInfo.imageId.equals(localPhotoUploadTask.vid))
          {
            if (paramInt == 2)
            {
              DLog.error("UploadTopicManager", "uploadFinished picture upload error " + paramInt + " and id:" + localPhotoUploadTask.vid + " serverPhoneId:" + localPictureInfo.imageId);
              if (this.uploadManager != null)
                this.uploadManager.removeTaskListListener(this.taskListListener);
              notifyResult(paramInt, "");
              return;
            }
            // On success the local imageId is replaced by the task's fileId and the picture's
            // state is set, so publishIfReady no longer sees it as pending.
            localPictureInfo.imageId = localPhotoUploadTask.fileId;
            localPictureInfo.uploadState = paramInt;
            DLog.debug("UploadTopicManager", "uploadFinished picture upload:" + paramInt + " and id:" + localPhotoUploadTask.vid + " serverPhoneId:" + localPictureInfo.imageId);
            publishIfReady();
            // The local file is deleted only for pictures marked fromCamera 1, and only after
            // publishIfReady has run.
            if (localPictureInfo.fromCamera == 1)
              FileUtil.delete(new File(localPictureInfo.path));
            return;
          }
        }
    }
  }

  // Publishes the topic once no picture is still pending and the video is not in progress
  private void publishIfReady()
  {
    // For example, with three pictures where one still has uploadState 0, nothing is sent. Once
    // the last one finishes and uploadState is no longer 0, the request goes out.
    if (this.topicMsg.pictures != null)
      for (int i = 0; i < this.topicMsg.pictures.size(); i++)
        if (this.topicMsg.pictures.get(i).uploadState == 0)
          return;
    if (this.uploadState != 0)
    {
      // The listener is removed before sending, so later upload events no longer reach this
      // manager through taskListListener.
      if (this.uploadManager != null)
        this.uploadManager.removeTaskListListener(this.taskListListener);
      RLog.info("UploadTopicManager", "uploadAll and topicid:" + this.topicMsg.topicId);
      UploadTopicRequest localUploadTopicRequest = new UploadTopicRequest(null, this.topicMsg, new Object());
      localUploadTopicRequest.setRequestListener(this);
      GameJoyProtocolManager.getInstance().sendRequest(localUploadTopicRequest);
    }
  }

  private void notifyResult(int paramInt, String paramString)
  {
    this.mainHandler.post(new FailureNotifier(this, paramInt, paramString));
  }

  @Override
  public void onNotify(Event paramEvent)
  {
    // Handles only event 5 from the getPhotoListDetails source, which uploadPictures subscribes
    // to, and reports it as failure code 2 with an empty message.
    if ("getPhotoListDetails".equals(paramEvent.source.name))
      switch (paramEvent.what)
      {
      default:
        return;
      case 5:
        PhotoUploadTask localPhotoUploadTask = (PhotoUploadTask)((Object[])paramEvent.params)[0];
        DLog.error("UploadTopicManager", "onNotify add failed and photoid: " + localPhotoUploadTask.vid);
        notifyResult(2, "");
      }
  }

  @Override
  public void onRequestFailed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    // Handles only command 851. The failure goes to both listeners with code 2, then to
    // notifyResult and notifyPlugin.
    if (paramInt == 851)
    {
      TPublishRsp localTPublishRsp = (TPublishRsp)paramProtocolResponse.getBusiResponse();
      DLog.debug("UploadTopicManager", "alden onRequestFailed and response:" + paramProtocolResponse.toString() + " errorMsg:" + paramProtocolResponse.getResultMsg());
      if (this.taskListener != null)
        this.taskListener.onUploadFinished(2, localTPublishRsp, this.topicMsg);
      if (this.uploadTaskListener != null)
        this.uploadTaskListener.onFinish(null, 2, paramProtocolResponse.getResultMsg());
      notifyResult(2, paramProtocolResponse.getResultMsg());
      notifyPlugin(2);
    }
  }

  @Override
  public void onRequestSucessed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    if (paramInt == 851)
    {
      TPublishRsp localTPublishRsp = (TPublishRsp)paramProtocolResponse.getBusiResponse();
      DLog.debug("UploadTopicManager", "alden onRequestSucessed and response id：" + localTPublishRsp.topic_id + " url:" + localTPublishRsp.url + "topicResponse.errorinfo:" + localTPublishRsp.errorinfo);
      // Success passes code 1 to taskListener but 0 to uploadTaskListener, which also gets the
      // topic url in place of a message.
      if (this.taskListener != null)
        this.taskListener.onUploadFinished(1, localTPublishRsp, this.topicMsg);
      if (this.uploadTaskListener != null)
        this.uploadTaskListener.onFinish(null, 0, localTPublishRsp.url);
      notifyResult(1, localTPublishRsp.errorinfo);
      notifyPlugin(1);
    }
  }

  private void notifyPlugin(int paramInt)
  {
    // The plugin hears about results only when comeFrom is 1. The log line is written in every
    // case.
    if (paramInt == 1)
    {
      if (this.comeFrom == 1)
        sendPluginMessage(true);
    }
    else if ((paramInt == 2) && (this.comeFrom == 1))
      sendPluginMessage(false);
    DLog.debug("UploadTopicManager", "notifyPlugin：" + paramInt + ", comeFrom=" + this.comeFrom);
  }

  @Override
  public void receive(Event paramObject)
  {
    onNotify(paramObject);
  }

  private void sendPluginMessage(boolean paramBoolean)
  {
    Message localMessage = new Message();
    localMessage.what = 1002;
    // Message 1002 carries the result in arg1: 1 for success, 0 for failure.
    localMessage.arg1 = paramBoolean ? 1 : 0;
    DataModel.getInstance(DLApp.getAppContext()).sendMessage(localMessage);
  }

  public void setTaskListener(OnUploadTopicTaskListener paramOnUploadTaskListener)
  {
    this.taskListener = paramOnUploadTaskListener;
  }

  /**
   * The web page's listener: onFinish gets 0 once the topic is published, 2 when publishing
   * failed.
   */
  public void setTaskListener(UploadTaskListener paramUploadTaskListener)
  {
    this.uploadTaskListener = paramUploadTaskListener;
  }

  public void startUpload()
  {
    if (this.topicMsg != null)
    {
      // With nothing to upload, publishIfReady sends the topic straight away, as long as
      // uploadState is not 0.
      if (isNothingToUpload())
        publishIfReady();
      else
      {
        // Pictures are started before the video. Both run as started services, so their
        // completions can arrive in any order.
        uploadPictures();
        uploadVideo();
      }
    }
  }

  private void uploadPictures()
  {
    if ((this.topicMsg != null) && (this.topicMsg.pictures != null))
    {
      // Subscribes to the add-failure event before any picture service is started.
      EventCenter.getInstance().addUIObserver(this, "getPhotoListDetails", 5);
      for (int i = 0; i < this.topicMsg.pictures.size(); i++)
      {
        TopicMsg.PictureInfo localPictureInfo = this.topicMsg.pictures.get(i);
        uploadPicture(localPictureInfo);
        DLog.debug("UploadTopicManager", "uploadPictures picture id:" + localPictureInfo.imageId);
      }
    }
  }

  private boolean isNothingToUpload()
  {
    // True when there is no topic, or when there are no pictures and either no video or a video
    // that already has an id. For example, one picture gives false, and no pictures with videoId
    // set gives true.
    return (this.topicMsg == null) || (((this.topicMsg.pictures == null) || (this.topicMsg.pictures.size() <= 0)) && ((this.topicMsg.videoInfo == null) || (!TextUtils.isEmpty(this.topicMsg.videoInfo.videoId))));
  }

  private boolean needsVideoUpload()
  {
    return (this.topicMsg != null) && (this.topicMsg.videoInfo != null) && (TextUtils.isEmpty(this.topicMsg.videoInfo.videoId));
  }

  private void uploadVideo()
  {
    if ((needsVideoUpload()) && (this.topicMsg != null) && (this.topicMsg.videoInfo != null))
    {
      Intent localIntent = new Intent("com.tencent.gamejoy.UPLOAD");
      localIntent.setClass(ComponentContext.getContext(), UploadService.class);
      localIntent.putExtra("video_path", this.topicMsg.videoInfo.picUrl);
      localIntent.putExtra("game_package_name", "LocalVideoActivity.allPackages");
      localIntent.putExtra("video_desc", "");
      localIntent.putExtra("share_sybid", MainLogicCtrl.sybLoginManager.getSybId());
      localIntent.putExtra("com_from_qmi", false);
      ComponentContext.getContext().startService(localIntent);
      // Marks the video as in progress, so publishIfReady waits until onTaskFinished records its
      // result.
      this.uploadState = 0;
      DLog.debug("UploadTopicManager", "uploadVideo video path:" + this.topicMsg.videoInfo.picUrl);
    }
  }

  public static abstract interface UploadTaskListener
  {
    public abstract void onBegin(DownloadTask paramDownloadTask);

    public abstract void onPicUploadOver(String paramUrl, String paramSmallUrl, String paramAttachmentId);

    public abstract void onProgressUpdate(DownloadTask paramDownloadTask, float paramProgress);

    public abstract void onFinish(DownloadTask paramDownloadTask, int paramResultCode, String paramResponse);
  }

  public static abstract interface OnUploadTopicTaskListener
  {
    /**
     * Receives 1 and the publish response on success, or 2 on failure, together with the topic
     * that was sent.
     */
    public abstract void onUploadFinished(int paramInt, TPublishRsp paramTPublishRsp, TopicMsg paramTopicMsg);
  }
}
