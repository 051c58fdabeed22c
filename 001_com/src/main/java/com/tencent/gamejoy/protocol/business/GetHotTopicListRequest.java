/*
 * A handler-based request for the hot topic list that sends a TGetHotTopicListReq and reads the
 * reply as TGetHotTopicListRsp.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TGetHotTopicListReq;
import TelreZo.TGetHotTopicListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetHotTopicListRequest extends QQGameProtocolRequest {
  /** 拉取热门话题的标志 */
  private long flag;

  public GetHotTopicListRequest(Handler handler, long flag) {
    super(26000, handler);
    this.flag = flag;
  }

  /**
   * Both result callbacks are empty overrides and do not call the superclass methods.
   */
  @Override
  public void onRequestSuccess(ProtocolResponse resp) {
  }

  @Override
  public void onRequestFailed(int code, String msg) {
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    // The request is sent with every field left at its default.
    TGetHotTopicListReq req = new TGetHotTopicListReq();
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetHotTopicListRsp.class;
  }
}
