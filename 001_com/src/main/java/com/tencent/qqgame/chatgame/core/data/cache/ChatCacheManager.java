/*
 * Lazily creates and keeps one cache per integer type in a map guarded by a single lock object.
 * getCache builds a MsgNameCache for type 1000 on first request and returns that same instance
 * afterwards, while unknown types give null. close marks the manager closed, releases every cache
 * and empties the map, so every later getCache returns null.
 */
package com.tencent.qqgame.chatgame.core.data.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ChatCacheManager {
	private byte[] lock;
	private Context context = null;
	private boolean closed = false;
	private Map caches = null;

	public ChatCacheManager(Context context) {
		this.lock = new byte[0];
		this.context = null;
		this.closed = false;
		this.caches = new HashMap();
		this.context = context;
		this.closed = false;
	}

	public CacheAbstract getCache(int type) {
		CacheAbstract cache = null;
		synchronized (lock) {
			// Once closed, no new cache is created, so nothing escapes the release done in close.
			if (closed) {
				return null;
			}
			cache = (CacheAbstract) caches.get(type);
			if (cache == null) {
				switch (type) {
				// message name cache
				case 1000: {
					cache = new MsgNameCache(context);
					break;
				}
				default:
					break;
				}
			}
			// A null cache (unknown type) is never stored, so a later call for that type tries
			// again and again returns null.
			if (cache != null) {
				caches.put(type, cache);
			}
		}
		return cache;
	}
	
	public void close() {
		synchronized (lock) {
			closed = true;
			Iterator itr = caches.entrySet().iterator();
			while (itr.hasNext()) {
				Entry e = (Entry) itr.next();
				CacheAbstract cache = (CacheAbstract) e.getValue();
				cache.release();
			}
			caches.clear();
		}
	}
}
