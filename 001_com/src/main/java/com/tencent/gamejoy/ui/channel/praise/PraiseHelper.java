/*
 * Batches likes per channel. Each addPraise call raises that channel's counter and restarts its
 * 2-second timer, so a run of taps becomes one praiseChannel call carrying the total. Requests
 * stay in pendingRequests, keyed by channel id, until they are sent. sendAllPraise flushes all of
 * them at once and also resends whatever sits in failedRequests. There is one shared instance for
 * the process.
 */
package com.tencent.gamejoy.ui.channel.praise;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 点赞逻辑处理  连续点赞合并，2秒内没有新的点赞才发出请求
 *
 */
public class PraiseHelper {

	static final String TAG = PraiseHelper.class.getSimpleName();
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile PraiseHelper instance = null;
	private ConcurrentHashMap<Long, PraiseRequest> pendingRequests = new ConcurrentHashMap<Long, PraiseRequest>();
	// 点赞出错后暂时缓存在这里的请求
	Set<PraiseRequest> failedRequests = Collections.synchronizedSet(new HashSet<PraiseRequest>());

	public static PraiseHelper getInstance() {
		if (null == instance) {
			synchronized (PraiseHelper.class) {
				if (null == instance) {
					instance = new PraiseHelper();
				}
			}
		}
		return instance;
	}

	private PraiseHelper() {

	}


	/**
	 * 累加一次点赞，延迟发送
	 *
	 * @param channelId
	 * @param callback
	 */
	public synchronized void addPraise(long channelId, BaseModuleManager.ManagerCallback callback) {
		PraiseRequest request = pendingRequests.get(channelId);

		ALog.debug(TAG, "praise:" + request);
		if (null == request) {
			request = new PraiseRequest(channelId);
			pendingRequests.put(channelId, request);
		}

		// The latest caller's callback replaces any earlier one for the same channel.
		request.setCallback(callback);
		request.increasePraise();

		ALog.debug(TAG, "praise:" + request);
	}

	/**
	 * 取消倒计时直接发送点赞
	 */
	public synchronized void sendAllPraise() {
		DLog.debug(TAG, "sendAllPraiseRequest praiseQueue:" + pendingRequests.keySet().size() + ", ErrorCache:" + failedRequests.size() );

		// 发送还在等待中的点赞请求
		if (pendingRequests.keySet().size() > 0) {
			// The loop iterates over a copy because sendRequest removes each request from
			// pendingRequests and failedRequests while the loop runs.
			Map<Long, PraiseRequest> temp = new HashMap<Long, PraiseRequest>();
			temp.putAll(pendingRequests);
			for (Long key : temp.keySet()) {
				PraiseRequest item = temp.get(key);
				item.sendRequest();
			}
		}


		// 重新发送出错后缓存的请求
		if (failedRequests.size() > 0) {
			// The set is copied for the same reason: its iterator would fail if sendRequest
			// removed from it during the loop.
			Set<PraiseRequest> errority = new HashSet<PraiseRequest>();
			errority.addAll(failedRequests);
			for (PraiseRequest item : errority) {
				item.sendRequest();
			}
		}


	}

	/**
	 * Holds one channel's pending batch. It is an inner class so sendRequest can remove itself
	 * from the helper's collections. It does not override equals, so failedRequests matches
	 * requests by identity.
	 */
	class PraiseRequest {

		private long topicId;
		private volatile int praiseNum;

		/**
		 * Main-looper handler, so the delayed send runs on the UI thread.
		 */
		private Handler handler = new Handler(Looper.getMainLooper());
		private Runnable delayedSend = new PraiseSendTask(this);

		BaseModuleManager.ManagerCallback callback;

		// 点赞请求处理
		private BaseModuleManager.ManagerCallback responseCallback = new PraiseResponseCallback(this);

		private PraiseRequest(long channelId) {
			this.topicId = channelId;
		}

		public void setCallback(BaseModuleManager.ManagerCallback callback) {
			this.callback = callback;
		}

		/**
		 * 用户点击点赞后执行逻辑
		 */
		public synchronized void increasePraise() {
			// Removing first leaves at most one send queued per request, which is what merges
			// rapid taps into one request.
			cancelDelayed();
			// 2秒内没有新的点赞则发出本次累计的点赞
			handler.postDelayed(delayedSend, 2000);
			praiseNum++;
		}


		private void cancelDelayed() {
			handler.removeCallbacks(delayedSend);
		}


		public synchronized void sendRequest() {
			// 取消超时任务
			cancelDelayed();
			DLog.debug(TAG, "sendPraiseRequest");
			ChannelDetailManager.getInstance().praiseChannel(topicId, praiseNum, responseCallback);
			// Once removed, the next addPraise for this channel starts a new request at zero
			// instead of adding to this one.
			pendingRequests.remove(topicId);
			failedRequests.remove(this);
		}

		@Override
		public String toString() {
			return "Praise{" + "topicId=" + topicId + ", praiseNum=" + praiseNum + '}';
		}


	}
}
