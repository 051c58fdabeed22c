/*
 * A handler-based request that sends a room id and an anchor id in a TGetVideoLiveInfoReq and
 * reads TGetVideoLiveInfoRsp; both result callbacks are empty overrides.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TGetVideoLiveInfoReq;
import TelreZo.TGetVideoLiveInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetLiveRoomUserNumRequest extends QQGameProtocolRequest {
  private int roomId;

  private int anchorId;

  public GetLiveRoomUserNumRequest(Handler handler, int roomId, int anchorId) {
    super(5050, handler);
    this.roomId = roomId;
    this.anchorId = anchorId;
  }

  @Override
  public void onRequestSuccess(ProtocolResponse resp) {
  }

  @Override
  public void onRequestFailed(int code, String msg) {
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    // The struct constructor takes anchorId first and roomId second, which is the reverse of this
    // class's constructor order.
    return new TGetVideoLiveInfoReq(anchorId, roomId);
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetVideoLiveInfoRsp.class;
  }
}
