/*
 * Publishes feeds one at a time from a first-in, first-out queue. enqueueTask builds a PublishTask
 * and starts it when the worker is idle. A task with pictures uploads them through
 * UploadPicsHelper, writes the returned picture ids into the send data, then sends the feed
 * through SendFeedProxy, while a text-only task sends at once. Success, failure or cancellation is
 * reported to the listener, clears currentTask and starts the next queued task.
 */
package com.tencent.gamemgc.star.home.active;

import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.FeedRichContentParcel;
import com.tencent.gamemgc.model.weibosvr.SendFeedProxy;
import com.tencent.mgcproto.commentsvr.topic_type_enum;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

public class StarPublishWorker
{
  /**
   * Shared by all workers; each new task takes the next id.
   */
  private static long nextTaskId = 0L;

  private List<PublishTask> taskQueue;
  /**
   * The only running task. It is null while idle, which is what lets startNextTask begin another.
   */
  private PublishTask currentTask;
  private Listener listener;
  private ListenerAdapter defaultListener = new ListenerAdapter();
  /**
   * Created by the first send and reused by every later task.
   */
  private SendFeedProxy feedProxy;
  private UploadPicsHelper picsHelper;
  /**
   * Passed to UploadPicsHelper when the helper is first created.
   */
  private final int ownerUin;

  public StarPublishWorker(int ownerUin)
  {
    this.ownerUin = ownerUin;
  }

  /**
   * Turns each picture URL in the feed's rich content into an upload parameter through
   * extractUriPath. Returns null rather than an empty list when there are no pictures, which makes
   * hasPics false. The feed content must be non-null, which enqueueTask ensures.
   */
  private static List<UploadPicsHelper.PicParam> buildPicParams(FeedItemParcel feed)
  {
    FeedRichContentParcel rich = feed.getFeedContent();
    List picParams;
    if ((rich.getPicInfos() == null) || (rich.getPicInfos().isEmpty()))
    {
      picParams = null;
    }
    else
    {
      picParams = new ArrayList();
      List<PicInfo> picInfos = rich.getPicInfos();
      for (int i = 0; i < picInfos.size(); ++i)
      {
          PicInfo info = picInfos.get(i);
          picParams.add(new UploadPicsHelper.PicParam(PreviewImageActivity.extractUriPath(info.getUrl()), true));
      }
    }
    return picParams;
  }

  private static SendFeedProxy.Param buildSendParam(FeedItemParcel feed, int flags)
  {
    // The feed content is serialized now. For a task with pictures, setPicParams later replaces
    // data with content that holds the uploaded picture ids.
    SendFeedProxy.Param param = new SendFeedProxy.Param(
            feed.getUserSybInfo(),
            feed.getReferId(),
            Integer.valueOf(flags),
            feed.getFeedContentType(),
            feed.getFeedContent().toByteString(),
            feed.getUserGameInfo().getGuildId(),
            Integer.valueOf(feed.getGameCtx()),
            feed.getUserGameInfo().toByteString(),
            null,
            Long.valueOf(feed.getTimestamp()),
            topic_type_enum.BID_STAR.getValue());
    return param;
  }

  /**
   * Returns false and queues nothing for a null feed or one without content. The task is built
   * here, so its pictures and serialized content are read at this moment.
   */
  public boolean enqueueTask(FeedItemParcel feed, int flags)
  {
    boolean result;
    if ((feed != null) && (feed.getFeedContent() != null))
    {
        if (this.taskQueue == null)
            this.taskQueue = new LinkedList();
        this.taskQueue.add(new PublishTask(feed, flags));
        startNextTask();
        result = true;
    }
    else
    {
        result = false;
    }
    return result;
  }

  /**
   * Does nothing while no task runs or while it is still PENDING. Otherwise it cancels the upload
   * or the send, by the stage the task is in.
   */
  public void cancelCurrentTask()
  {
    if (this.currentTask != null)
    {
        if (this.currentTask.getState() == StarPublishWorker.State.PUB_PICS)
            this.picsHelper.cancelUpload();
        else if (this.currentTask.getState() == StarPublishWorker.State.PUB_TEXT)
            this.feedProxy.cancel();
    }
  }

  /**
   * Called when each task ends. Clearing currentTask first is what lets startNextTask run the next
   * queued task.
   */
  private void finishCurrentTask()
  {
    this.currentTask = null;
    startNextTask();
  }

  public void setListenerAdapter(ListenerAdapter listener)
  {
    setListener(listener);
  }

  public void setListener(Listener listener)
  {
    this.listener = listener;
  }

  public Listener getListener()
  {
    return this.listener != null ? this.listener : defaultListener;
  }

  private void logInfo(String content)
  {
    ALog.i("Yonony|StarPublishWorker", String.format("%s", new Object[] { content }));
  }

  /**
   * Only reached after enqueueTask has created the queue. Takes the head of the queue when idle;
   * when busy, the new task waits until finishCurrentTask.
   */
  private void startNextTask()
  {
    if (this.taskQueue.isEmpty())
    {
      logInfo("no more task need to do");
    }
    else
    {
      if (this.currentTask != null)
      {
        logInfo("worker is busy");
      }
      else
      {
        logInfo("worker begin to do task");
        this.currentTask = this.taskQueue.get(0);
        this.taskQueue.remove(0);
        this.currentTask.start();
      }
    }
  }

  public static class ListenerAdapter
    implements StarPublishWorker.Listener
  {
    @Override
    public void onPicsProgress(int percent, FeedItemParcel feed, String tag)
    {
    }

    @Override
    public void onTextFailed(FeedItemParcel feed, String tag)
    {
    }

    @Override
    public void onTaskFailed(StarPublishWorker.State state, Integer errorCode, String tag, FeedItemParcel feed, String reUse)
    {
    }

    @Override
    public void onTaskCancelled(FeedItemParcel feed, String tag)
    {
    }
  }

  public static abstract interface Listener
  {
    public abstract void onPicsProgress(int paramInt, FeedItemParcel feed, String tag);

    public abstract void onTextFailed(FeedItemParcel feed, String tag);

    public abstract void onTaskCancelled(FeedItemParcel feed, String tag);

    public abstract void onTaskFailed(StarPublishWorker.State state, Integer errorCode, String tag, FeedItemParcel feed, String reUse);
  }

  public static enum State
  {
    PENDING, PUB_PICS, PUB_TEXT;
  }

  class PublishTask
  {
    public FeedItemParcel feedItem;
    private String feedText;
    private StarPublishWorker.State state;
    private List<UploadPicsHelper.PicParam> picParams;
    private long taskId;
    private SendFeedProxy.Param sendParam;

    /**
     * feedText holds the feed's id at creation and is passed to listener calls as the tag.
     */
    public PublishTask(FeedItemParcel feed, int flags)
    {
      this.feedItem = feed;
      this.feedText = feed.getId();
      this.picParams = StarPublishWorker.buildPicParams(feed);
      this.sendParam = StarPublishWorker.buildSendParam(feed, flags);
      this.state = StarPublishWorker.State.PENDING;
      // Takes the shared counter and advances it, so the third task made in the process gets id 2.
      this.taskId = StarPublishWorker.nextTaskId;
      StarPublishWorker.nextTaskId = (1L + StarPublishWorker.nextTaskId);
    }

    public void setState(StarPublishWorker.State state)
    {
      this.state = state;
    }

    public StarPublishWorker.State getState()
    {
      return this.state;
    }

    private boolean hasPics()
    {
      return this.picParams != null;
    }

    public List<UploadPicsHelper.PicParam> getPicParams()
    {
      return this.picParams;
    }

    /**
     * Called with the upload result and asserts that the list is non-empty. Rebuilds the rich
     * content from the feed's current text and the uploaded ids, widths and heights, and replaces
     * only the send data. The feed item keeps its local picture infos until setSendParam.
     */
    public void setPicParams(List<UploadPicsHelper.PicParam> params)
    {
      Assert.assertTrue((params != null) && (!params.isEmpty()));
      this.picParams = params;
      List<PicInfo> picInfos = new ArrayList();
      for (int i = 0; i < params.size(); ++i)
      {
        UploadPicsHelper.PicParam param = params.get(i);
        picInfos.add(new PicInfo(param.getPicId(), Integer.valueOf(param.getWidth()), Integer.valueOf(param.getHeight())));
      }
      FeedRichContentParcel rich = new FeedRichContentParcel(this.feedItem.getFeedContent().getContent(), picInfos);
      this.sendParam.data = rich.toByteString();
    }

    public SendFeedProxy.Param getSendParam()
    {
      return this.sendParam;
    }

    /**
     * Takes the server's answer and asserts a non-empty new feed id and a positive timestamp. When
     * there were pictures it copies the uploaded picture infos onto the feed, then gives the feed
     * its server id and time before completeTask reports it.
     */
    public void setSendParam(SendFeedProxy.Param param)
    {
      Assert.assertTrue(param != null);
      Assert.assertTrue(!TextUtils.isEmpty(param.newFeedId));
      Assert.assertTrue((param.timestamp != null) && (param.timestamp.longValue() > 0L));
      this.sendParam = param;
      if (this.picParams != null)
      {
        List<PicInfo> picInfos = new ArrayList();
        for (int i = 0; i < this.picParams.size(); ++i)
        {
          UploadPicsHelper.PicParam picParam = this.picParams.get(i);
          picInfos.add(new PicInfo(picParam.getPicId(), Integer.valueOf(picParam.getWidth()), Integer.valueOf(picParam.getHeight())));
        }
        this.feedItem.getFeedContent().setPicInfos(picInfos);
      }
      this.feedItem.setId(param.newFeedId);
      this.feedItem.setTimestamp(param.timestamp.longValue());
    }

    /**
     * A task with pictures uploads first, and sendText then follows from onUploadEnd.
     */
    public void start()
    {
      if (!hasPics())
          sendText();
      else
          uploadPics();
    }

    private void uploadPics()
    {
      setState(StarPublishWorker.State.PUB_PICS);

      if (StarPublishWorker.this.picsHelper == null)
        StarPublishWorker.this.picsHelper = new UploadPicsHelper(
                StarPublishWorker.this.ownerUin,
                BUSINESS_ID.BID_STAR.getValue());

      StarPublishWorker.this.picsHelper.startUpload(
              this.getPicParams(),
              new UploadPicsListener(this));
    }

    private void notifyProgress(int percent)
    {
      StarPublishWorker.this.getListener().onPicsProgress(percent, this.feedItem, this.feedText);
    }

    /**
     * Reports the finished feed through onTextFailed and moves the worker on.
     */
    final void completeTask()
    {
      StarPublishWorker.this.getListener().onTextFailed(this.feedItem, this.feedText);
      StarPublishWorker.this.finishCurrentTask();
    }

    /**
     * Passes the stage the task failed in, PUB_PICS or PUB_TEXT, so the listener can tell an
     * upload failure from a send failure.
     */
    final void failTask(Integer errorCode, String errorMessage)
    {
      StarPublishWorker.this.getListener().onTaskFailed(
              this.state, errorCode, errorMessage, this.feedItem, this.feedText);
      StarPublishWorker.this.finishCurrentTask();
    }

    final void cancelTask()
    {
      StarPublishWorker.this.getListener().onTaskCancelled(this.feedItem, this.feedText);
      StarPublishWorker.this.finishCurrentTask();
    }

      final void sendText() {
          setState(State.PUB_TEXT);
          if (feedProxy == null)
              feedProxy = new SendFeedProxy();
          // Progress is set to 100 before sending, so a text-only task also reaches 100 and a
          // picture task jumps there from its last upload value.
          notifyProgress(100);
          feedProxy.send(new SendFeedCallback(this), getSendParam());
      }
  }

  /**
   * Uploaded pictures go into the send data before the text is sent.
   */
  private static class UploadPicsListener implements UploadPicsHelper.Listener
  {
    private final PublishTask task;

    UploadPicsListener(PublishTask task)
    {
      this.task = task;
    }

    @Override
    public void onUploadStart()
    {
    }

    @Override
    public void onProgress(float progress)
    {
      // The float is truncated, so 57.9 is reported as 57.
      this.task.notifyProgress((int) progress);
    }

    @Override
    public void onUploadEnd(List<UploadPicsHelper.PicParam> picParams)
    {
      this.task.setPicParams(picParams);
      this.task.sendText();
    }

    @Override
    public void onUploadCancelled()
    {
      this.task.cancelTask();
    }

    @Override
    public void onUploadError()
    {
      // Upload errors carry CODE_ERROR and an empty message.
      this.task.failTask(BaseProxy.Callback.CODE_ERROR, "");
    }
  }

  /**
   * The server's feed id and time go onto the feed item before the task completes.
   */
  private static class SendFeedCallback implements BaseProxy.Callback<SendFeedProxy.Param>
  {
    private final PublishTask task;

    SendFeedCallback(PublishTask task)
    {
      this.task = task;
    }

    @Override
    public void onSuccess(SendFeedProxy.Param result)
    {
      // setSendParam must run before completeTask so the listener receives the feed with its
      // server id and time.
      this.task.setSendParam(result);
      this.task.completeTask();
    }

    @Override
    public void onCancel()
    {
      this.task.cancelTask();
    }

    @Override
    public void onFailure(Integer code, String msg)
    {
      this.task.failTask(code, msg);
    }
  }
}
