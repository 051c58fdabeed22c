/*
 * Fetches a batch of hot topics for a channel feed through the cacheable request base. The paging
 * context string and batch size from the constructor are copied into the request. Cached entries
 * are typed as ChannelFeed and keyed by the caller-supplied cache key.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoHotTopicListReq;
import PindaoProto.TGetPindaoHotTopicListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;

/**
 * 拉取频道热点
 */

public class GetChannelHotTopicReq extends BaseModuleCacheableRequest {

	/**
	 * The paging context is sent as given and never read by this class.
	 */
	private String context;
	private int batchNum;
	private String cacheKey;

	public GetChannelHotTopicReq(String context, int batchNum, String cacheKey) {
		super(28611);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);

		this.context = context;
		this.batchNum = batchNum;
		this.cacheKey = cacheKey;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGetPindaoHotTopicListRsp.class;
	}

	@Override
	public JceStruct buildJceStruct() {
		TGetPindaoHotTopicListReq req = new TGetPindaoHotTopicListReq();
		req.iBatchNum = batchNum;
		req.sContext = context;
		return req;
	}

	@NonNull
	@Override
	public Class<?> getCacheClass() {
		return ChannelFeed.class;
	}

	/**
	 * The caller's key is returned unchanged, and a null key is returned as null.
	 */
	@Override
	public String getCacheKey() {
		return cacheKey;
	}
}
