/*
 * A handler-based request for the new server district list. The constructor hands uin, sign and
 * encData to the superclass, and packageJceStruct wraps them in a TQQLoginInfo inside a
 * TBodyNewServerDistrictReq, together with startIndex and fromMainPage.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TQQLoginInfo;

import GameJoyNewGameProto.TBodyNewServerDistrictReq;
import GameJoyNewGameProto.TBodyNewServerDistrictRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetNewZoneListRequest extends QQGameProtocolRequest {
  public int startIndex = 0;
  public boolean fromMainPage = false;

  public GetNewZoneListRequest(Handler handler, int justNum, long uin, byte[] sign,
      byte[] encData) {
    super(512 - 61, handler, uin, sign, encData);
    // Only a justNum of 0 sets fromMainPage to true; any other value, for example 5, gives false.
    fromMainPage = (justNum == 0) ? true : false;
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    // The params are expected as a Long followed by two byte arrays, the same order in which the
    // constructor passes them to super.
    long uin = (Long) params[0];
    byte[] sId = (byte[]) params[1];
    byte[] vEnc = (byte[]) params[2];
    TQQLoginInfo qqLoginInfo = new TQQLoginInfo();
    // A null sign or encData is replaced by an empty array, so neither struct field is set to
    // null.
    if (sId == null) {
      sId = new byte[] {};
    }
    if (vEnc == null) {
      vEnc = new byte[] {};
    }
    qqLoginInfo.qqUin = uin;
    qqLoginInfo.sign = sId;
    qqLoginInfo.encData = vEnc;

    TBodyNewServerDistrictReq req = new TBodyNewServerDistrictReq();
    req.fromMainPage = fromMainPage;
    req.qqLoginInfo = qqLoginInfo;
    req.startIndex = startIndex;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TBodyNewServerDistrictRsp.class;
  }
}
