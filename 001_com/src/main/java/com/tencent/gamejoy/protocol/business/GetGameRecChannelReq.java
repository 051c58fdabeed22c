/*
 * A cacheable request with no parameters that expects TGetGamePindaoRsp and caches RecChannelInfo
 * under one fixed key.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetGamePindaoRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.RecChannelInfo;

public class GetGameRecChannelReq extends BaseModuleCacheableRequest {

  public GetGameRecChannelReq() {
    super(28006);
    setNeedDeviceInfo(false);
    setNeedLoginStatus(true);
  }

  @NonNull
  @Override
  public Class<?> getCacheClass() {
    return RecChannelInfo.class;
  }

  @Override
  public JceStruct buildJceStruct() {
    // No request body is built, so the request carries no fields of its own.
    return null;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetGamePindaoRsp.class;
  }

  @Override
  public String getCacheKey() {
    return "GameChannelInfo_game_rec";
  }
}
