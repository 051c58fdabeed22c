/*
 * Keeps up to 1000 GangUserInfo entries keyed by the (gangId, uin) pair in an LRU cache, beside a
 * 200-entry LRU cache that this code only clears. put and release take a separate lock for each
 * cache.
 */
package com.tencent.qqgame.chatgame.core.data.cache;

import android.content.Context;
import android.util.Pair;

import com.tencent.component.cache.common.LruCache;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

public class MsgNameCache extends CacheAbstract {
	private LruCache smallCache;
	private LruCache userInfoCache;
	private byte[] smallCacheLock;
	private byte[] userInfoCacheLock;

	public MsgNameCache(Context context) {
		this.smallCache = null;
		this.userInfoCache = null;
		this.smallCacheLock = new byte[0];
		this.userInfoCacheLock = new byte[0];
		smallCache = new LruCache(200);
		userInfoCache = new LruCache(1000);
	}

	public void put(long gangId, long uin, GangUserInfo gup) {
		synchronized (userInfoCacheLock) {
			// Pair equality compares both boxed longs by value, so the same uin in two gangs gets
			// two separate entries.
			userInfoCache.put(new Pair(gangId, uin), gup);
		}
	}

	public GangUserInfo get(long gangId, long uin) {
		return (GangUserInfo) userInfoCache.get(new Pair(gangId, uin));
	}

	@Override
	public void release() {
		// Each cache is cleared under its own lock, so clearing one does not wait on writers to
		// the other.
		synchronized (smallCacheLock) {
			smallCache.clear();
		}
		synchronized (userInfoCacheLock) {
			userInfoCache.clear();
		}
	}
}
