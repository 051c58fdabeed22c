package com.tencent.gamejoy.protocol.pb;

import android.support.annotation.NonNull;

import com.squareup.wire1.Message;

import pindaomedal_proto.TGetUserMedalReq;
import pindaomedal_proto.TGetUserMedalRsp;

public class TGetUserMedalRequest extends BasePBProtocolRequest
{
  public long uin;
  public long medalAppId;

  public TGetUserMedalRequest()
  {
    super(28701);
  }

  @Override
  protected Class<? extends Message> getBusiRspClass()
  {
    return TGetUserMedalRsp.class;
  }

  @Override
  protected Message buildBusiReq()
  {
    return new TGetUserMedalReq(Long.valueOf(this.uin), Long.valueOf(this.medalAppId));
  }

  @Override
  @NonNull
  public Class<?> getCacheClass()
  {
    return null;
  }
}
