/*
 * A cacheable request for guide-page recommendations: type and uin go into a
 * TGetGuidePageRecommPindaoReq, the reply is TGetGuidePageRecommPindaoResp and the cached class is
 * GuidePageChannelRecInfo.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetGuidePageRecommPindaoReq;
import PindaoProto.TGetGuidePageRecommPindaoResp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.GuidePageChannelRecInfo;

public class GetGuidePageRecommPindaoReq extends BaseModuleCacheableRequest {

  private int type = 0;
  private long uin = 0;

  public GetGuidePageRecommPindaoReq(int type, long uin) {
    super(28100);
    setNeedDeviceInfo(false);
    setNeedLoginStatus(true);
    this.type = type;
    this.uin = uin;
  }

  @Override
  public JceStruct buildJceStruct() {
    TGetGuidePageRecommPindaoReq req = new TGetGuidePageRecommPindaoReq();
    req.type = type;
    req.uin = uin;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetGuidePageRecommPindaoResp.class;
  }

  @NonNull
  @Override
  public Class<?> getCacheClass() {
    return GuidePageChannelRecInfo.class;
  }

  @Override
  public String getCacheKey() {
    // The key combines uin and type, so each pair gets its own entry; for example, uin 12345 with
    // type 2 gives GuidePageRec_Info12345_2.
    return "GuidePageRec_Info" + uin + "_" + type;
  }
}
