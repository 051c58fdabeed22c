package com.tencent.gamejoy.protocol.pb;

import android.support.annotation.NonNull;

import com.squareup.wire1.Message;
import com.tencent.gamejoy.protocol.QTProtocolRequest;

import okio.ByteString;

import videoinfosvr_protos.GetVideoInfoReq;
import videoinfosvr_protos.GetVideoInfoRsp;
import videoinfosvr_protos.videoinfosvr_cmd_types;
import videoinfosvr_protos.videoinfosvr_subcmd_types;

public class GetShareVideoInfoReq extends QTProtocolRequest
{
  private String url;

  public GetShareVideoInfoReq(String paramString)
  {
    super(videoinfosvr_cmd_types.CMD_VIDEO_INFO_SVR.getValue(), videoinfosvr_subcmd_types.SUBCMD_GET_VIDEO_INFO.getValue());
    this.url = paramString;
  }

  @Override
  protected Message buildMessage()
  {
    GetVideoInfoReq localGetVideoInfoReq = new GetVideoInfoReq();
    localGetVideoInfoReq.url = ByteString.encodeUtf8(this.url);
    return localGetVideoInfoReq;
  }

  @Override
  protected Class<? extends Message> getResponseClass()
  {
    return GetVideoInfoRsp.class;
  }

  @Override
  @NonNull
  public Class<?> getCacheClass()
  {
    return null;
  }
}
