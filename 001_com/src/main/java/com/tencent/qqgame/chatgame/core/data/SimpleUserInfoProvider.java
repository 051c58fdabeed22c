/*
 * Supplies simple user info by uin from a memory map, then from a database store, and asks the
 * server when memory misses. Requests carry a handler on the shared worker looper. Writes from
 * cacheUserInfo are posted to a private HandlerThread, so saveOrUpdate runs off the caller's
 * thread; stop ends that thread.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.db.EntityManager;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.core.http.GetChatterInfoRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.HashMap;

public class SimpleUserInfoProvider {
	private HashMap userInfoCache;
	/**
	 * Maps uin (Long) to a callback; while an entry exists for a uin, requestUserInfo sends
	 * nothing for it.
	 */
	HashMap callbackMap;
	private Handler handler;
	private EntityManager entityManager;
	private HandlerThread handlerThread;
	private SaveUserInfoHandler saveHandler;

	public SimpleUserInfoProvider() {
		this.userInfoCache = new HashMap();
		this.callbackMap = new HashMap();

		this.entityManager = QMiEntityManagerFactory.getInstance(PluginConstant.context)
				.getEntityManager2(SimpleUserInfo.class,"");

		this.handler = new SimpleUserInfoHandler(this, HandlerUtils.getWorkerLooper());

		this.handlerThread = new HandlerThread("SimpleUserInfoProvider_thread");
		this.handlerThread.start();
		this.saveHandler = new SaveUserInfoHandler(this.handlerThread
				.getLooper());
	}

	public void stop() {
		this.handlerThread.quit();
	}

	/**
	 * A null callback records nothing, so repeated calls with a null callback each send a request.
	 */
	public void requestUserInfo(long uin, Handler.Callback callback) {
		if (this.callbackMap.containsKey(Long.valueOf(uin))) {
			return;
		}

		GetChatterInfoRequest request = new GetChatterInfoRequest(
				this.handler, 1, uin);
		if (callback != null) {
			this.callbackMap.put(Long.valueOf(uin), callback);
		}
		HttpProtocolManager.sendRequest(request);
	}

	/**
	 * A store hit is returned and also cached, yet a request is still sent; only a memory hit
	 * skips the request.
	 */
	public SimpleUserInfo getUserInfo(long uin, Handler.Callback callback) {
		SimpleUserInfo userInfo = (SimpleUserInfo) this.userInfoCache
				.get(Long.valueOf(uin));
		if (userInfo == null) {
			userInfo = (SimpleUserInfo) this.entityManager.findById(Long
					.valueOf(uin));
			if (userInfo != null) {
				cacheUserInfo(userInfo);
			}
			requestUserInfo(uin, callback);
		}

		return userInfo;
	}

	/**
	 * The save is queued to the HandlerThread. After stop() its looper has quit, and sendMessage
	 * drops the message.
	 */
	public void cacheUserInfo(SimpleUserInfo userInfo) {
		this.userInfoCache.put(Long.valueOf(userInfo.uin), userInfo);

		Message message = Message.obtain();
		message.what = 0;
		message.obj = userInfo;
		this.saveHandler.sendMessage(message);
	}

	/**
	 * Only a cached entry is changed, and it is saved with save on the caller's thread, not
	 * through saveHandler.
	 */
	public void updateNickName(long uin, String nickName) {
		SimpleUserInfo userInfo = (SimpleUserInfo) this.userInfoCache
				.get(Long.valueOf(uin));
		if (userInfo != null) {
			userInfo.nickName = nickName;
			this.entityManager.save(userInfo);
		}
	}

	private class SaveUserInfoHandler extends Handler {
		public SaveUserInfoHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				SimpleUserInfo userInfo = (SimpleUserInfo) msg.obj;
				SimpleUserInfoProvider.this.entityManager.saveOrUpdate(userInfo);
			}
		}
	}
}
