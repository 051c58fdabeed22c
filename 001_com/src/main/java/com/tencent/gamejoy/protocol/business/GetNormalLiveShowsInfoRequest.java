/*
 * A request class for the normal game anchor room list: it copies a public startIndex into a
 * TGetNormalGameAnchorRoomListReq and reads TGetNormalGameAnchorRoomListRsp. Its result callbacks
 * are empty and its only constructor is protected.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TGetNormalGameAnchorRoomListReq;
import TelreZo.TGetNormalGameAnchorRoomListRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetNormalLiveShowsInfoRequest extends QQGameProtocolRequest {
  /**
   * This field is public and defaults to 0; it must be set before the request body is built for
   * the chosen start index to be sent.
   */
  public int startIndex;

  protected GetNormalLiveShowsInfoRequest() {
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
    TGetNormalGameAnchorRoomListReq req = new TGetNormalGameAnchorRoomListReq();
    req.startIndex = startIndex;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetNormalGameAnchorRoomListRsp.class;
  }
}
