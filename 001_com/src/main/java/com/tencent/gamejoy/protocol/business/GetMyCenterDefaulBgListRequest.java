/*
 * Requests the default background pictures for a user id and reports the outcome through
 * EventCenter under the source MyCenterBackground. Event 1 carries the URL list on success, and
 * event 2 carries the code and message on failure. A missing or empty URL list is turned into a
 * failure with code -20 inside onRequestSuccess.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TGetDefaultPicReq;
import TelreZo.TGetDefaultPicRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetMyCenterDefaulBgListRequest extends QQGameProtocolRequest {
  private final static String TAG = GetMyCenterDefaulBgListRequest.class.getSimpleName();
  private long uid;

  public GetMyCenterDefaulBgListRequest(long tuid, Handler handler) {
    super(368, handler);
    uid = tuid;
  }

  @Override
  public void onRequestSuccess(ProtocolResponse resp) {
    DLog.debug(TAG, "onRequestSuccess");
    TGetDefaultPicRsp response = (TGetDefaultPicRsp) resp.getBusiResponse();
    // In this branch onRequestFailed posts event 2 and calls super.onRequestFailed, and
    // super.onRequestSuccess below still runs afterward, so both superclass callbacks are invoked.
    if (null == response.vecPicUrl || response.vecPicUrl.isEmpty()) {
      onRequestFailed(-20, "拉取背景图片失败");
    } else {
      Event event = Event.obtain(1, new EventSource("MyCenterBackground"));
      event.params = response.vecPicUrl;
      EventCenter.getInstance().notify(event);
    }
    super.onRequestSuccess(resp);
  }

  @Override
  public void onRequestFailed(int code, String msg) {
    DLog.debug(TAG, "onRequestSuccess");
    Event event = Event.obtain(2, new EventSource("MyCenterBackground"));
    // The params are a two-item array: code, then message.
    event.params = new Object[] { code, msg };
    EventCenter.getInstance().notify(event);
    super.onRequestFailed(code, msg);
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    return new TGetDefaultPicReq(uid);
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetDefaultPicRsp.class;
  }
}
