/*
 * Queues feed posts and publishes them one at a time, in the order they were enqueued. A task with
 * pictures first uploads them through a shared UploadPicsHelper, writes the uploaded picture data
 * into its send payload, then sends the feed through a shared SendFeedProxy; a text-only task goes
 * straight to sending. Progress, success, failure and cancellation go to one listener, and every
 * outcome clears currentTask and starts the next queued task. The helper and proxy are created on
 * first use and reused by later tasks, and cancelCurrent picks which of them to cancel from the
 * current task's state.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper.PicParam;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.FeedRichContentParcel;
import com.tencent.gamemgc.model.weibosvr.SendFeedProxy;
import com.tencent.gamemgc.model.weibosvr.SendFeedProxy.Param;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

/**
 * 串行发布feed任务管理
 */
public class PubFeedWorker {
	
	// 每个任务的序号，从0开始递增
	private static long nextTaskId = 0;
	
	/**
	 * Within a task the state goes PENDING, then PUB_PICS only when the feed has pictures, then
	 * PUB_TEXT; onFailure receives the state the task was in, so a caller can tell an upload error
	 * from a send error.
	 */
	public enum State {
		PENDING,	// 任务在排队等待中
		PUB_PICS,  // 任务正在上传图片
		PUB_TEXT,  // 任务正在发布内容
	}

	/**
	 * No-op implementation of every callback; getListener falls back to one so callbacks can be
	 * made without null checks, and a subclass only overrides the callbacks it needs.
	 */
	public static class ListenerAdapter implements Listener {
		@Override
		public void onProgress(int percentage, FeedItemParcel parcel, String id) { }
		@Override
		public void onFailure(State state, Integer errCode, String errMsg, FeedItemParcel parcel, String id) { }
		@Override
		public void onCancelled(FeedItemParcel parcel, String id) { }
		@Override
		public void onSuccess(FeedItemParcel parcel, String id) { }		
	}

	/**
	 * The id argument is the feed id the parcel held when it was queued; after a successful send
	 * the parcel itself carries the server's new id.
	 */
	public interface Listener {
		void onProgress(int percentage, FeedItemParcel parcel, String id);
		void onSuccess(FeedItemParcel parcel, String id);
		void onFailure(State state, Integer errCode, String errMsg, FeedItemParcel parcel, String id);
		void onCancelled(FeedItemParcel parcel, String id);
	}
	
	// 发布任务
	class PublishTask {
		
		// 构造函数
		public PublishTask(FeedItemParcel parcel, int userChannelType) {
			this.parcel = parcel;
			// Captured before any server reply, so it keeps the pre-send id even after
			// setSendParam replaces the parcel's id.
			this.content = parcel.getId();
			this.picParams = buildPicParams(parcel);
			this.sendParam = buildSendParam(parcel, userChannelType);
			this.state = State.PENDING;
			// The counter is static, so ids count across every worker instance, not per worker.
			this.taskId = PubFeedWorker.nextTaskId;
			PubFeedWorker.nextTaskId++;
		}

		// 数据发布状态
		public void setState(State state) {
			this.state = state;
		}
		
		public State getState() {
			return this.state;
		}
		
		// 图片列表
		private boolean hasPics() {
			// buildPicParams returns null for a feed without pictures, and setPicParams asserts a
			// non-empty list, so this only answers whether the feed had pictures to begin with.
			return picParams != null;
		}
		
		public List<PicParam> getPicParams() {
			return picParams;
		}
		
		/**
		 * Takes the uploaded pictures and rebuilds the feed's rich content from their ids and
		 * sizes, so the payload that will be sent carries uploaded pictures instead of the local
		 * URLs serialized by buildSendParam.
		 */
		public void setPicParams(List<PicParam> params) {
			Assert.assertTrue(params != null && !params.isEmpty());
			this.picParams = params;
			
			List<PicInfo> picInfos = new ArrayList<PicInfo>();
			for (int i = 0; i < params.size(); i++) {
				PicInfo pic = new PicInfo(params.get(i).getPicId(), params.get(i).getWidth(), params.get(i).getHeight());
				picInfos.add(pic);
			}
			
			FeedRichContentParcel feedContent = new FeedRichContentParcel(
				this.parcel.getFeedContent().getContent(), picInfos);
			
			// Overwrites the content bytes set at construction; only the payload changes here, the
			// parcel's own picture list is updated later in setSendParam.
			this.sendParam.data = feedContent.toByteString();
		}
		
		// 发布参数
		public Param getSendParam() {
			return sendParam;
		}
		
		/**
		 * Runs with the server's reply after a successful send, and must run before the listener
		 * hears of the success so the parcel it receives already holds the server's id and time.
		 */
		public void setSendParam(Param param) {
			Assert.assertTrue(param != null);
			Assert.assertTrue(!TextUtils.isEmpty(param.newFeedId));
			Assert.assertTrue(param.timestamp != null && param.timestamp > 0);
			this.sendParam = param;
			
			// 给PicInfo赋值
			if (picParams != null) {
				List<PicInfo> picInfos = new ArrayList<PicInfo>();
				for (int i = 0; i < picParams.size(); i++) {
					PicInfo pic = new PicInfo(picParams.get(i).getPicId(), picParams.get(i).getWidth(), picParams.get(i).getHeight());
					picInfos.add(pic);
				}
				parcel.getFeedContent().setPicInfos(picInfos);
			}			
			
			// 给feed赋值
			this.parcel.setId(this.sendParam.newFeedId);
			this.parcel.setTimestamp(this.sendParam.timestamp);
		}
		
		/**
		 * Called only by startNext, once the task becomes current.
		 */
		public void start() {
			if (!hasPics()) {
				startTextPublish();
			} else {
				startPicUpload();			
			}
		}
				
		// 任务内容，这里为feed id
		private String content;			
		
		// 任务状态
		private State state;				
		
		// 任务Id，第几个任务
		@SuppressWarnings("unused")
		private long taskId;	
		
		// 图片参数
		private List<PicParam> picParams;
		
		// 发布任务参数
		private Param sendParam;
		// feed参数
		public FeedItemParcel parcel;
		
		/**
		 * The upload helper is built with this worker's appId and channelId on first use and
		 * reused by every later task of the worker.
		 */
		private void startPicUpload() {
			setState(State.PUB_PICS);
	    	if (uploadHelper == null) {
	    		uploadHelper = new UploadPicsHelper(appId, channelId);
	    	}
	    	
	    	uploadHelper.startUpload(getPicParams(), new UploadPicHelpListener(this));
		}
		
		private void notifyProgress(int progress) {
			getListener().onProgress(progress, this.parcel, this.content);
 		}
		
		/**
		 * Called from SendFeedListener.onSuccess once the feed itself has been sent, so it reports
		 * the success of the whole publish, not just the upload.
		 */
		final void onPicsUploaded() {
			getListener().onSuccess(this.parcel, this.content);
			// The listener is told before the task is cleared, so inside the callback this task is
			// still current; a task enqueued from there waits and is started by the startNext call
			// in onTaskFinished.
			onTaskFinished();
		}
		
		final void onPublishFailed(Integer errCode, String errMsg) {
			getListener().onFailure(this.state, errCode, errMsg, this.parcel, this.content);
			onTaskFinished();
		}
		
		final void onPublishCancelled() {
			getListener().onCancelled(this.parcel, this.content);
			onTaskFinished();
		}
		
		/**
		 * Reached directly from start for a text-only feed, or from onUploadEnd after setPicParams
		 * has put the uploaded pictures into the payload.
		 */
		final void startTextPublish() {
			setState(State.PUB_TEXT);
	    	if (sendFeedProxy == null) {
	    		sendFeedProxy = new SendFeedProxy();
	        }
	    	
	    	// 上报上传完成
	    	notifyProgress(100);
	    		    	
	    	sendFeedProxy.send(new SendFeedListener(this), getSendParam());	    	
		}
	}
	
	// 构造函数
    public PubFeedWorker(int appId, int channelId) {
    	// Used only to build the upload helper.
    	this.appId = appId;
    	this.channelId = channelId;
    }
    
	/**
	 * Returns null when the content has no picture list or an empty one; otherwise one PicParam
	 * per picture, in the same order, from the local path extracted from its URL.
	 */
	private static List<PicParam> buildPicParams(FeedItemParcel feed) {
		List<PicParam> picParams = null;
		FeedRichContentParcel feedContent = feed.getFeedContent();
		if (feedContent.getPicInfos() != null && !feedContent.getPicInfos().isEmpty()) {
			picParams = new ArrayList<PicParam>();
			List<PicInfo> picInfos = feedContent.getPicInfos();
			for (int i = 0; i < picInfos.size(); i++) {
				PicParam pp = new PicParam(PreviewImageActivity.extractUriPath(picInfos.get(i).getUrl()), true);
				picParams.add(pp);
			}
		}
		
		return picParams;
	}
	
	/**
	 * Serializes the content as it is now, with the parcel's original picture info; setPicParams
	 * later replaces these bytes once pictures are uploaded, and setSendParam writes the server's
	 * id and timestamp back into the parcel.
	 */
	private static Param buildSendParam(FeedItemParcel parcel, int userChannelType) {
		Param param = new Param(parcel.getUserSybInfo(),
			parcel.getReferId(),
			userChannelType,
			parcel.getFeedContentType(),
			parcel.getFeedContent().toByteString(),
			parcel.getUserGameInfo().getOpenId(),
			parcel.getGameCtx(),
			parcel.getUserGameInfo().toByteString(),
			null,
			parcel.getTimestamp());
			
		return param;
	}

	// 发送feed帮助组件
	private SendFeedProxy sendFeedProxy;

	// 图片上传帮助组件
	private UploadPicsHelper uploadHelper;

	// 发布任务队列
	private List<PublishTask> taskQueue;
	
	// 当前任务
	private PubFeedWorker.PublishTask currentTask;

	// 监听器事件
	private Listener listener;
	/**
	 * Returned by getListener whenever no listener has been set or it was set to null.
	 */
	private ListenerAdapter defaultListener = new ListenerAdapter();
	
	// 业务id
	private int appId;
	private int channelId;
	
	/**
	 * Returns false and queues nothing when the parcel or its content is null, since building a
	 * task reads the content; otherwise the task starts at once if the worker is idle, else it
	 * waits its turn.
	 */
	public boolean enqueue(FeedItemParcel parcel, int userChannelType) {
		boolean ret = false;
		if (parcel != null && parcel.getFeedContent() != null) {
			if (taskQueue == null) {
				taskQueue = new LinkedList<PublishTask>();
			}
			
			taskQueue.add(new PublishTask(parcel, userChannelType));
			startNext();
			ret = true;
		}
		return ret;
	}

	/**
	 * 取消当前正在发布feed
	 */
	public void cancelCurrent() {
		// Only the running task is affected, queued tasks stay; the task finishes and the next one
		// starts when the helper or proxy reports the cancellation back through onUploadCancelled
		// or onCancel.
		if (currentTask != null) {
			if (currentTask.getState() == State.PUB_PICS) {
				uploadHelper.cancelUpload();
			} else if (currentTask.getState() == State.PUB_TEXT) {
				sendFeedProxy.cancel();
			}
		}
	}

	private void onTaskFinished() {
		// Cleared before startNext, because startNext refuses to start anything while currentTask
		// is set.
		currentTask = null;
		startNext();
	}
		
	public void setListener(ListenerAdapter listener) {
		setListener((Listener) listener);
	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	public Listener getListener() {
		return this.listener == null ? this.defaultListener : this.listener;
	}
	
	private void log(String msg) {
		ALog.d("nibbleswan|PubFeedWorker", String.format("%s", msg));		
	}

	/**
	 * First in, first out: the head of the queue is removed before it starts, and nothing starts
	 * while a task is current.
	 */
	private void startNext() {
		if (taskQueue.isEmpty()) {
			log("no more task need to do");
			
		} else if (currentTask != null) {
			log("worker is busy");
			
		} else {
			log("worker begin to do task");
			this.currentTask = taskQueue.get(0);
			taskQueue.remove(0);
			currentTask.start();			
		}
	}

	/**
	 * Uploaded pictures go into the feed payload before the text is sent.
	 */
	private static class UploadPicHelpListener implements UploadPicsHelper.Listener {
		private final PublishTask task;

		UploadPicHelpListener(PublishTask task) {
			this.task = task;
		}

		@Override
		public void onUploadStart() {
		}

		@Override
		public void onProgress(float progress) {
			// The fractional part is dropped, so 57.9 is reported as 57.
			task.notifyProgress((int) progress);
		}

		@Override
		public void onUploadEnd(List<PicParam> picParams) {
			// The payload must carry the uploaded pictures before the send starts, hence this
			// order.
			task.setPicParams(picParams);
			task.startTextPublish();
		}

		@Override
		public void onUploadCancelled() {
			task.onPublishCancelled();
		}

		@Override
		public void onUploadError() {
			// The helper gives no details, so a generic error code and an empty message are
			// reported.
			task.onPublishFailed(BaseProxy.Callback.CODE_ERROR, "");
		}
	}

	/**
	 * The server's feed id and time go into the parcel before the listener hears of the success.
	 */
	private static class SendFeedListener implements BaseProxy.Callback<Param> {
		private final PublishTask task;

		SendFeedListener(PublishTask task) {
			this.task = task;
		}

		@Override
		public void onSuccess(Param result) {
			// Parcel gets the server's feed id and time first, then success is reported and the
			// task finishes.
			task.setSendParam(result);
			task.onPicsUploaded();
		}

		@Override
		public void onCancel() {
			task.onPublishCancelled();
		}

		@Override
		public void onFailure(Integer code, String msg) {
			task.onPublishFailed(code, msg);
		}
	}
}
