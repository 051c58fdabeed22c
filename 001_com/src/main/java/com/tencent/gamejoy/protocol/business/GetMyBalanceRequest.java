/*
 * A handler-based request for the user's balance that needs login status; it sends openId, openKey
 * and platform in a TBodyGetBalanceReq and reads TBodyGetBalanceResp.
 */
package com.tencent.gamejoy.protocol.business;

import LiveRoomGiftProto.TBodyGetBalanceReq;
import LiveRoomGiftProto.TBodyGetBalanceResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetMyBalanceRequest extends QQGameProtocolRequest {
  private String openId = "";
  private String openKey = "";
  private String platform = "";

  public GetMyBalanceRequest(Handler handler, String openId, String openKey, String platform) {
    // The three strings go both to the superclass as extra arguments and into fields;
    // packageJceStruct reads the fields, not its params argument.
    super(25004, handler, openId, openKey, platform);
    setNeedLoginStatus(true);
    this.openId = openId;
    this.openKey = openKey;
    this.platform = platform;
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    TBodyGetBalanceReq req = new TBodyGetBalanceReq();
    req.sOpenId = this.openId;
    req.sOpenKey = this.openKey;
    req.sPlatform = this.platform;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TBodyGetBalanceResp.class;
  }
}
