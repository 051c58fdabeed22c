/*
 * Base for cacheable protocol requests: packaging is sealed, so subclasses supply the request body
 * only through buildJceStruct. Arguments passed to packaging are ignored, and subclasses must
 * still provide getCacheClass.
 */
package com.tencent.gamejoy.business;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public abstract class BaseModuleCacheableRequest extends QQGameProtocolRequest implements ICacheableRequest{
	
	public BaseModuleCacheableRequest(int requestCmd) {
		super(requestCmd, null);
	}

	@Override
	protected final JceStruct packageJceStruct(Object... objects) {
		return buildJceStruct();
	}
	
	public abstract JceStruct buildJceStruct();

	/** 只读缓存、不发网络请求；默认为否 */
	private boolean cacheOnly = false;

	public void setCacheOnly(boolean cacheOnly) {
		this.cacheOnly = cacheOnly;
	}

	@Override
	public String getCacheKey() {
		return null;
	}
}
