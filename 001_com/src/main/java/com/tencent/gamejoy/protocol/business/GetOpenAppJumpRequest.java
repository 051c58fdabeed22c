/*
 * A handler-based request that sends a first-login value in a TGetNextJumpPageInfoWhenOpenAppReq
 * and expects TGetNextJumpPageInfoWhenOpenAppRsp; its result callbacks are empty overrides that do
 * not call the superclass.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetNextJumpPageInfoWhenOpenAppReq;
import LandaLor.TGetNextJumpPageInfoWhenOpenAppRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetOpenAppJumpRequest extends QQGameProtocolRequest {
  public GetOpenAppJumpRequest(Handler handler, int firstLogin) {
    super(2017, handler);
    this.firstLogin = firstLogin;
  }

  /**
   * Although it is declared after the constructor, this field's initializer runs before the
   * constructor body, so the value passed in is kept rather than reset to 0.
   */
  public int firstLogin = 0;

  @Override
  public void onRequestSuccess(ProtocolResponse resp) {
  }

  @Override
  public void onRequestFailed(int code, String msg) {
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    TGetNextJumpPageInfoWhenOpenAppReq req = new TGetNextJumpPageInfoWhenOpenAppReq();
    req.iFirstLogin = firstLogin;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetNextJumpPageInfoWhenOpenAppRsp.class;
  }
}
