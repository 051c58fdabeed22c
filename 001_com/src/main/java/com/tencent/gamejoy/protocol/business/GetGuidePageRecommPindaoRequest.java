/*
 * A handler-based form of the guide-page recommendation request: it sends the same
 * TGetGuidePageRecommPindaoReq fields and expects the same response type, and this class defines
 * no cache methods.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetGuidePageRecommPindaoReq;
import PindaoProto.TGetGuidePageRecommPindaoResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetGuidePageRecommPindaoRequest extends QQGameProtocolRequest {

  public GetGuidePageRecommPindaoRequest(Handler handler, long n_uin, int type) {
    super(28100, handler);
    setNeedDeviceInfo(false);
    setNeedLoginStatus(true);
    this.uin = n_uin;
    this.type = type;
  }

  /**
   * Field initializers run after super and before the constructor body, so the values assigned in
   * the constructor are not reset to 0.
   */
  public long uin = 0;
  public int type = 0;

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    TGetGuidePageRecommPindaoReq req = new TGetGuidePageRecommPindaoReq();
    req.uin = uin;
    req.type = type;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetGuidePageRecommPindaoResp.class;
  }
}
