/*
 * Base type for the caches that ChatCacheManager hands out and releases when it closes.
 */
package com.tencent.qqgame.chatgame.core.data.cache;

public abstract class CacheAbstract {
	public abstract void release();
}
