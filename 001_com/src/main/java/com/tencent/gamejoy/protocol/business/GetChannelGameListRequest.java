/*
 * Requests the games for which a channel can be applied, using an empty request struct and no
 * parameters. It goes through the cacheable module request base, but isCacheEnabled returns false.
 * The cache class names SimpleGameInfo as the model type.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetCandidateGameListReq;
import PindaoProto.TGetCandidateGameListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.SimpleGameInfo;

/**
 * 获取可申请频道的游戏列表
 */

public class GetChannelGameListRequest extends BaseModuleCacheableRequest {

	public GetChannelGameListRequest() {
		super(28101);
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGetCandidateGameListRsp.class;
	}

	@Override
	public JceStruct buildJceStruct() {
		// The struct is sent with its default field values, since nothing is set on it.
		TGetCandidateGameListReq  req = new TGetCandidateGameListReq();
        return req;
	}
	@Override
	public boolean isCacheEnabled() {
		return false;
	}

	@NonNull
	@Override
	public Class<?> getCacheClass() {
		return SimpleGameInfo.class;
	}

}
