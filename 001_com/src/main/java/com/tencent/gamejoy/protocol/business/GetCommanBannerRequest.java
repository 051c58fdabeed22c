/*
 * Builds a common-banner request from public uin, module and content fields that the caller sets
 * before packaging. Unset fields are sent as 0, 0 and null. Both result callbacks are empty, so
 * the outcome is not posted anywhere.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetCommBannerReq;
import LandaLor.TGetCommBannerRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetCommanBannerRequest extends QQGameProtocolRequest {
  
  public long uin;
  public int module;
  public String content;

  /**
   * Protected, and passes 0 and nulls to the base, so only subclasses or same-package code can
   * create it.
   */
  protected GetCommanBannerRequest() {
    super(0, null, null);
  }

  @Override
  public void onRequestSuccess(ProtocolResponse resp) {
  }

  @Override
  public void onRequestFailed(int errorCode, String errorMsg) {
   
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    TGetCommBannerReq req = new TGetCommBannerReq();
    req.iModule  = module;
    req.llUin    = uin;
    req.sContent = content;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetCommBannerRsp.class;
  }

}
