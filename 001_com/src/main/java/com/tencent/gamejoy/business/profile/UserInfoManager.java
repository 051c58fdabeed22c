/*
 * A single shared instance serves user profiles and avatar URLs from in-memory LRU caches, backed
 * by database tables. When both miss, or a refresh is asked for, it sends requests through
 * MainLogicCtrl.userInfoService. Replies come in through onUserInfoV2Response and
 * onFriendInfoResponse, which store the avatar, save the profile to the database and cache, notify
 * observers with event 1 when it is the logged-in user, and post message 5319 to the caller's
 * handler; errors post 5320. The profile cache is guarded by a read-write lock and the portrait
 * cache by the instance monitor.
 */
package com.tencent.gamejoy.business.profile;

import TelreZo.TAccountInfo;
import TelreZo.TBodyGetFriendInfoResp;
import TelreZo.TBodyGetUserInfoV2Resp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.event.Observable;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.ExtraDataClientInn;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.PortraitEntity;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UserInfoManager extends Observable {

	public interface OnPortraitLoadListener {
		public void onPortraitLoaded(long uin, String url);

		public void onPortraitLoadFailed(long uin);
	}

	private static final UserInfoManager INSTANCE = new UserInfoManager();

	private EntityManager entityManager;

	/**
	 * Holds at most 5 profiles keyed by uin and is only touched under cacheLock.
	 */
	private LruCache userInfoCache;
	private ReadWriteLock cacheLock;

	/**
	 * Holds up to 100 avatar entries keyed by owner uin and is only touched inside synchronized
	 * methods.
	 */
	private LruCache portraitCache;
	private Handler handler;

	private UserInfoManager() {
		super("UserInfo");

		this.userInfoCache = new LruCache<Long, BusinessUserInfo>(5);
		this.cacheLock = new ReentrantReadWriteLock();
		this.portraitCache = new LruCache<Long, PortraitEntity>(100);

		// Passed with portrait requests, so their replies are handled on the main thread.
		this.handler = new PortraitLoadHandler(this, Looper.getMainLooper());

		this.entityManager = QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), true)
				.getEntityManager(BusinessUserInfo.class, "UIM");
	}

	public static UserInfoManager getInstance() {
		return INSTANCE;
	}

	private BusinessUserInfo getCachedUserInfo(long uin) {
		BusinessUserInfo info = null;
		try {
			this.cacheLock.readLock().lock();
			info = (BusinessUserInfo)userInfoCache.get(uin);
		} finally {
			this.cacheLock.readLock().unlock();
		}

		return info;
	}

	private void putCachedUserInfo(long uin, BusinessUserInfo info) {
		try {
			this.cacheLock.writeLock().lock();

			// A null profile is skipped, so a database miss never overwrites a cached entry.
			if (info != null) {
				userInfoCache.put(uin, info);
			}

		} finally {
			this.cacheLock.writeLock().unlock();
		}
	}

	/**
	 * Never sends a request; a uin of 0 or below always yields null.
	 */
	public BusinessUserInfo getUserInfo(long uin) {
		BusinessUserInfo info = null;
		if (uin > 0) {
			info = getCachedUserInfo(uin);
			if (info == null) {
				info = fetchUserInfoFromDb(uin);
			}
		}

		return info;
	}

	public BusinessUserInfo getSelfUserInfo() {
		return loadSelfUserInfo(true, null);
	}

	/**
	 * A request goes out only when both cache and database miss and isRefresh is set, so a cached
	 * copy is never refreshed here. getSelfUserInfo passes a null handler, so its reply reaches
	 * only observers.
	 */
	public BusinessUserInfo loadSelfUserInfo(boolean isRefresh, Handler handler) {
		BusinessUserInfo info = null;
		long uin = MainLogicCtrl.sybLoginManager.getUin();
		if (uin > 0) {
			info = getCachedUserInfo(uin);
			if (info == null) {
				info = fetchUserInfoFromDb(uin);
				if (info == null && isRefresh) {
					MainLogicCtrl.userInfoService.requestUserInfo(uin, handler);
				}
			}
		}

		return info;
	}

	public BusinessUserInfo loadUserInfo(long uin, boolean isRefresh, Handler handler) {
		BusinessUserInfo info = null;
		if (uin > 0) {
			info = getCachedUserInfo(uin);
			// With isRefresh, the cached value is returned and a request is still sent. Without
			// it, a cache hit skips both the database and the network.
			if (isRefresh || info == null) {
				if (info == null) {
					info = fetchUserInfoFromDb(uin);
				}
				if (isRefresh || info == null) {
					MainLogicCtrl.userInfoService.requestUserInfo(uin, handler);
				}
			}
		}

		return info;
	}

	/**
	 * Same miss-only rule as loadSelfUserInfo, but uses the V2 request and forwards extra with it.
	 */
	public BusinessUserInfo loadSelfUserInfoWithExtra(boolean reload, long extra, Handler handler) {
		BusinessUserInfo info = null;
		long uin = MainLogicCtrl.sybLoginManager.getUin();
		if (uin > 0) {
			info = getCachedUserInfo(uin);
			if (info == null) {
				info = fetchUserInfoFromDb(uin);
				if (info == null && reload) {
					MainLogicCtrl.userInfoService.requestUserInfoV2(uin, extra, handler);
				}
			}
		}

		return info;
	}

	public BusinessUserInfo loadUserInfoWithExtra(long uin, boolean isRefresh, long extra, Handler handler) {
		BusinessUserInfo info = null;
		if (uin > 0) {
			info = getCachedUserInfo(uin);
			if (isRefresh || info == null) {
				if (info == null) {
					info = fetchUserInfoFromDb(uin);
				}
				if (isRefresh || info == null) {
					MainLogicCtrl.userInfoService.requestUserInfoV2(uin, extra, handler);
				}
			}
		}

		return info;
	}

	/**
	 * Looks the profile up by the cuin column; a hit is also put into the memory cache.
	 */
	private BusinessUserInfo fetchUserInfoFromDb(long uin) {
		BusinessUserInfo info = null;

		Selector limit = Selector.create();
		limit.where("cuin", "=", uin);

		info = (BusinessUserInfo)this.entityManager.findFirst(limit);
		if (info != null) {
			putCachedUserInfo(uin, info);
		}

		return info;
	}

	/**
	 * The avatar URL is saved as the big URL only; passing a null small URL leaves an existing
	 * small URL untouched.
	 */
	public void onUserInfoV2Response(int communicatorRequestId, TBodyGetUserInfoV2Resp resp, Handler handler) {
		BusinessUserInfo info = new BusinessUserInfo(resp);
		// 保存头像信息到数据库
		savePortrait(info.getUin(), null, info.getAvatarUrl());

		dispatchUserInfo(communicatorRequestId, info, handler);
	}

	private void dispatchUserInfo(int communicatorRequestId, BusinessUserInfo info, Handler handler) {
		saveUserInfo(info);

		// Observers get event 1 only for the logged-in user's own profile; other profiles reach
		// only the handler.
		if (info != null && info.getUin() == MainLogicCtrl.sybLoginManager.getUin()) {
			notifyNormal(1, info);
		}

		if (handler != null) {
			Message msg = Message.obtain();
			// arg2 carries the request id, so a caller with several requests in flight can tell
			// the replies apart.
			msg.what = 5319;
			msg.arg2 = communicatorRequestId;
			msg.obj = info;

			handler.sendMessage(msg);
		}
	}

	public void saveUserInfo(BusinessUserInfo info) {
		if (info != null) {
			// The database is written before the cache, so a profile in the cache has already been
			// stored.
			this.entityManager.saveOrUpdate(info);
			putCachedUserInfo(info.getUin(), info);
		}
	}

	private void dispatchUserInfoError(int communicatorRequestId, int errorCode, String errorMsg, Handler handler) {
		if (handler != null) {
			String errMsg = errorMsg;
			// With no server message, the error code is formatted into a string resource instead.
			if (TextUtils.isEmpty(errMsg)) {
				errMsg = String.format(DLApp.getAppContext().getString(R.string.msg_refresh_user_info_failed),
						errorCode);
			}

			Message msg = Message.obtain();
			msg.what = 5320;
			msg.obj = errMsg;
			msg.arg1 = errorCode;
			msg.arg2 = communicatorRequestId;

			handler.sendMessage(msg);
		}
	}

	public void onUserInfoError(int communicatorRequestId, int errorCode, String errorMsg, Handler handler) {
		dispatchUserInfoError(communicatorRequestId, errorCode, errorMsg, handler);
	}

	public void onFriendInfoResponse(int communicatorRequestId, TBodyGetFriendInfoResp resp, Handler handler) {
		BusinessUserInfo info = new BusinessUserInfo(resp);
		// 保存头像信息到数据库
		savePortrait(info.getUin(), null, info.getAvatarUrl());

		dispatchUserInfo(communicatorRequestId, info, handler);
	}

	public void onFriendInfoError(int communicatorRequestId, int errorCode, String errorMsg, Handler handler) {
		dispatchUserInfoError(communicatorRequestId, errorCode, errorMsg, handler);
	}

	/**
	 * 获取头像Url
	 * 
	 * @param uin
	 *            用户uin
	 * @param ignoreDb
	 *            忽略数据库（缓存中不存在时）
	 * @param needLoad
	 *            缓存中不存在时，是否去加载（如果ignoreDb=true，needLoad=false，将返回null）
	 * @param listener
	 *            回调
	 * @return url，如果does not need load，并且缓存中不存在，将返回null
	 */
	public String getPortraitUrl(long uin,
			boolean ignoreDb,
			boolean needLoad,
			OnPortraitLoadListener listener) {
		String url = null;
		PortraitEntity portraitEntity = getCachedPortrait(uin);

		// A request is sent only when the database (unless ignored) also misses and a listener is
		// given. The URL then returns null and arrives later through the listener.
		if (portraitEntity == null) {
			if (!ignoreDb) {
				portraitEntity = fetchPortraitFromDb(uin);
			}
			if (portraitEntity == null && needLoad && listener != null) {
				requestPortrait(uin, listener);
			}
		}

		// The big URL is preferred, and the small one is used only when the big one is empty.
		if (portraitEntity != null) {
			url = portraitEntity.getBigUrl();
			if (TextUtils.isEmpty(url)) {
				url = portraitEntity.getSmallUrl();
			}
		}

		return url;
	}

	/**
	 * Merges URLs into the stored row. Empty values never overwrite existing ones, and a new row
	 * stores both URLs as given. The entity is cached before it is written to the database.
	 */
	public void savePortrait(long uin, String smallUrl, String bigUrl) {
		if (uin > 0) {
			PortraitEntity entity = fetchPortraitFromDb(uin);
			if (entity == null) {
				entity = new PortraitEntity();

				entity.setOwner(uin);
				entity.setSamllUrl(smallUrl);
				entity.setBigUrl(bigUrl);
			} else {
				if (!TextUtils.isEmpty(smallUrl)) {
					entity.setSamllUrl(smallUrl);
				}
				if (!TextUtils.isEmpty(bigUrl)) {
					entity.setBigUrl(bigUrl);
				}
			}

			putCachedPortrait(uin, entity);
			getPortraitEntityManager().saveOrUpdate(entity);
		}
	}

	private synchronized PortraitEntity getCachedPortrait(long uin) {
		return (PortraitEntity)portraitCache.get(uin);
	}

	private synchronized void putCachedPortrait(long uin, PortraitEntity entity) {
		if (entity != null) {
			portraitCache.put(uin, entity);
		}
	}

	private PortraitEntity fetchPortraitFromDb(long uin) {
		EntityManager em = getPortraitEntityManager();

		Selector limit = Selector.create();
		limit.where("owner", "=", uin);

		PortraitEntity entity = (PortraitEntity)em.findFirst(limit);
		// putCachedPortrait ignores null, so a database miss is not remembered and the next lookup
		// queries again.
		putCachedPortrait(uin, entity);

		return entity;
	}

	private EntityManager getPortraitEntityManager() {
		return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false)
				.getEntityManager(PortraitEntity.class, "Portrait");
	}

	private void requestPortrait(long uin, OnPortraitLoadListener listener) {
		if (listener != null) {
			if (MainLogicCtrl.sybLoginManager.isLoggedIn()) {
				// The returned request id is stored in ExtraDataClientInn with the uin and
				// listener, pairing the pending request with its callback.
				int communicatorRequestId = MainLogicCtrl.userInfoService.requestUserInfo(uin, handler);
				ExtraDataClientInn.getInstance().put(communicatorRequestId, new Object[] {
						uin, listener
				});
			} else {
				// 没登录，只能直接回调fail
				listener.onPortraitLoadFailed(uin);
			}
		}
	}

	public void savePortraitUrl(long uin, String portraitUrl) {
		// The same URL is stored as both the small and the big avatar.
		savePortrait(uin, portraitUrl, portraitUrl);
	}

	public void notifyUserInfoChanged(BusinessUserInfo userInfo) {
		// Event 2 marks a local change, unlike event 1, which marks a fresh response for the
		// logged-in user.
		super.notifyNormal(2, userInfo);
	}

	// 清除个人信息中的微信信息
	public void clearWechatInfo() {
		// getSelfUserInfo may send a request when nothing is stored; it then returns null and
		// nothing is cleared. Otherwise the blanked fields are written to both the database and
		// the cache.
		BusinessUserInfo selfinfo = getSelfUserInfo();
		if (selfinfo != null) {
			TAccountInfo info = selfinfo.getAccoutInfo();
			info.wechatName = "";
			info.wechatOpenId = "";
			selfinfo.setAccoutInfo(info);
			saveUserInfo(selfinfo);
		}
	}

	// 清除个人信息中的QQ信息
	public void clearQqUin() {
		BusinessUserInfo selfinfo = getSelfUserInfo();
		if (selfinfo != null) {
			TAccountInfo info = selfinfo.getAccoutInfo();
			// Zero is stored in place of the QQ number, then saved the same way as in
			// clearWechatInfo.
			info.qqUin = 0;
			selfinfo.setAccoutInfo(info);
			saveUserInfo(selfinfo);
		}
	}
}
