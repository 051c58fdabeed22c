/*
 * Requests a mixed list of recommended channels through the cacheable request base, starting at an
 * index and limited to a requested count. Login status is required and device info is not. Results
 * are cached as RecChannelInfo.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetMixedPindaoReq;
import PindaoProto.TGetMixedPindaoRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.RecChannelInfo;

/**
 * 混合性质的频道请求
 */

public class GetCombineRecChannelReq extends BaseModuleCacheableRequest {

	private int index;
	private int reqNum;

	public GetCombineRecChannelReq(int index, int reqNum) {
		super(28007);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);

		this.index = index;
		this.reqNum = reqNum;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGetMixedPindaoRsp.class;
	}

	@Override
	public JceStruct buildJceStruct() {
		TGetMixedPindaoReq req = new TGetMixedPindaoReq();
		req.index = index;
		req.reqNum = reqNum;
		return req;
	}

	@NonNull
	@Override
	public Class<?> getCacheClass() {
		return RecChannelInfo.class;
	}

	/**
	 * The key ignores index and reqNum, so requests for different ranges share this one fixed key.
	 */
	@Override
	public String getCacheKey() {
		return "ChannelBriefInfo_CombineRecChannel";
	}
}
