package com.tencent.gamejoy.protocol.pb;

import android.support.annotation.NonNull;

import com.squareup.wire1.Message;

import pindaomedal_proto.TGetUserGrailReq;
import pindaomedal_proto.TGetUserGrailRsp;

public class TGetUserGrailRequest extends BasePBProtocolRequest
{
  public long uin;

  public TGetUserGrailRequest()
  {
    super(28702);
  }

  @Override
  protected Class<? extends Message> getBusiRspClass()
  {
    return TGetUserGrailRsp.class;
  }

  @Override
  protected Message buildBusiReq()
  {
    return new TGetUserGrailReq(Long.valueOf(this.uin));
  }

  @Override
  @NonNull
  public Class<?> getCacheClass()
  {
    return null;
  }
}
