/*
 * Requests candidate channel icons for an icon type and a game id, with caching disabled. Both
 * values are public fields and the constructor takes no arguments, so the caller sets them before
 * the struct is built. Fields left unset are sent as 0.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoCandidateIconReq;
import PindaoProto.TGetPindaoCandidateIconRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.ChannelIcon;

/**
 * 获取候选图标列表请求
 */

public class GetChannelIconRequest extends BaseModuleCacheableRequest {

	public int iconType;//图标类型
	public long gameId;//游戏id
	
	public GetChannelIconRequest() {
		super(28002);
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGetPindaoCandidateIconRsp.class;
	}

	@Override
	public JceStruct buildJceStruct() {
		TGetPindaoCandidateIconReq req = new TGetPindaoCandidateIconReq();
		req.iType = iconType;
		req.lGameId = gameId;
		return req;
	}
	/**
	 * Caching is off for this request even though a cache class is declared.
	 */
	@Override
	public boolean isCacheEnabled() {
		return false;
	}

	@NonNull
	@Override
	public Class<?> getCacheClass() {
		return ChannelIcon.class;
	}
}
