/*
 * A request class that names TGameVideoPlayInfoListRsp as its reply type but builds no request
 * body and can only be created through its protected constructor.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TGameVideoPlayInfoListRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetLiveShowsInfoRequest extends QQGameProtocolRequest {
  protected GetLiveShowsInfoRequest() {
    // Passes 0 and two nulls to the superclass constructor; this is the only constructor.
    super(0, null, null);
  }

  @Override
  public void onRequestSuccess(ProtocolResponse resp) {
  }

  @Override
  public void onRequestFailed(int code, String msg) {
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    return null;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGameVideoPlayInfoListRsp.class;
  }
}
