/*
 * Requests a page of non-game channels through the cacheable request base, requiring login status
 * and skipping device info. The start index and batch size from the constructor go straight into
 * the request. Results are cached as CombineCategroyInfo under one fixed key.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetNonGamePindaoListReq;
import PindaoProto.TGetNonGamePindaoListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.CombineCategroyInfo;

/**
 * 非游戏频道列表请求
 */

public class GetCombineCategroyReq extends BaseModuleCacheableRequest {

	private int startIndex;
	private int batchNum;

	public GetCombineCategroyReq(int startIndex, int batchNum) {
		super(28018);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);

		this.startIndex = startIndex;
		this.batchNum = batchNum;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGetNonGamePindaoListRsp.class;
	}

	@Override
	public JceStruct buildJceStruct() {
		TGetNonGamePindaoListReq req = new TGetNonGamePindaoListReq();
		req.iStartIndex = startIndex;
		req.iBatchNum = batchNum;
		return req;
	}

	@NonNull
	@Override
	public Class<?> getCacheClass() {
		return CombineCategroyInfo.class;
	}

	/**
	 * The key is a constant, so every page, whatever its start index, uses the same cache key.
	 */
	@Override
	public String getCacheKey() {
		return "GetCombineCategroyReq";
	}
}
