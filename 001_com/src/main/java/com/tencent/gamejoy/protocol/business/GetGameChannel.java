/*
 * Builds a cacheable paged request that copies a start index and batch size into a
 * TGetPindaoGroupByGameIdReq, names TGetPindaoGroupByGameIdRsp as the reply type and caches
 * results as GameCategroyItemInfo.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoGroupByGameIdReq;
import PindaoProto.TGetPindaoGroupByGameIdRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.GameCategroyItemInfo;

public class GetGameChannel extends BaseModuleCacheableRequest {
  private int startIndex;
  private int batchNum;

  public GetGameChannel(int startIndex, int batchNum) {
    super(28003);
    setNeedDeviceInfo(false);
    setNeedLoginStatus(true);
    this.startIndex = startIndex;
    this.batchNum = batchNum;
  }

  @Override
  public JceStruct buildJceStruct() {
    TGetPindaoGroupByGameIdReq req = new TGetPindaoGroupByGameIdReq();
    req.iStartIndex = startIndex;
    req.iBatchNum = batchNum;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetPindaoGroupByGameIdRsp.class;
  }

  @NonNull
  @Override
  public Class<?> getCacheClass() {
    return GameCategroyItemInfo.class;
  }

  @Override
  public String getCacheKey() {
    // The key is constant, so every page, whatever startIndex or batchNum it was built with, maps
    // to this one cache entry; for example, index 0 and index 20 share it.
    return "GetGameChannel";
  }
}
