/*
 * A handler-based, uncached request for a live room's playback info: the room id, held as text, is
 * parsed to an int and sent with the source type in a TGetVideoPlayRoomInfoReq; the result
 * callbacks are empty overrides.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TGetVideoPlayRoomInfoReq;
import TelreZo.TGetVideoPlayRoomInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetLiveRoomInfoRequest extends QQGameProtocolRequest {
  private String roomId;
  private int sourceType;

  public GetLiveRoomInfoRequest(Handler handler, String roomId, int sourceType) {
    super(5017, handler);
    this.roomId = roomId;
    this.sourceType = sourceType;
  }

  @Override
  public void onRequestSuccess(ProtocolResponse resp) {
  }

  @Override
  public void onRequestFailed(int code, String msg) {
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    // The id stays 0 when roomId is null, not a decimal number (for example "abc"), or too large
    // for an int (for example "3000000000"); the exception is printed and the request is still
    // built with room 0.
    int roomid = 0;
    try {
      roomid = Integer.parseInt(roomId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new TGetVideoPlayRoomInfoReq(sourceType, roomid);
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetVideoPlayRoomInfoRsp.class;
  }

  @Override
  public boolean isCacheEnabled() {
    return false;
  }
}
