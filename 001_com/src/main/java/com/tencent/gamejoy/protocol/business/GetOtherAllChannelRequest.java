/*
 * A cacheable paged request for another user's channels: tuid, start index and count go into a
 * TGetUserPindaoReq. It uses the same request and response types as GetMyChannelRequest, with its
 * own cache key prefix.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserPindaoReq;
import PindaoProto.TGetUserPindaoRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;

public class GetOtherAllChannelRequest extends BaseModuleCacheableRequest {
  private long uin;

  private int index;
  private int reqNum;
  private String suffix = null;
  private int contentType = -1;
  private long uid = 0;

  public GetOtherAllChannelRequest(long tuid, int startIndex, int reqNum, long uin) {
    super(28008);
    setNeedDeviceInfo(false);
    setNeedLoginStatus(true);

    this.index = startIndex;
    this.reqNum = reqNum;

    this.uin = uin;
    this.uid = tuid;
  }

  @Override
  public JceStruct buildJceStruct() {
    TGetUserPindaoReq req;

    req = new TGetUserPindaoReq();
    req.index = index;
    req.reqNum = reqNum;
    // uid is filled from the tuid constructor argument, not from uin.
    req.uid = uid;
    // No constructor or setter changes contentType or suffix, so iContentType is left at its
    // default here and getCacheKey returns ChannelBriefInfo_otherchannel for every user and page.
    if (contentType != -1) {
      req.iContentType = contentType;
    }
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetUserPindaoRsp.class;
  }

  @NonNull
  @Override
  public Class<?> getCacheClass() {
    return ChannelBriefInfo.class;
  }

  @Override
  public String getCacheKey() {
    if (suffix != null) {
      return "ChannelBriefInfo_otherchannel" + suffix;
    }
    return "ChannelBriefInfo_otherchannel";
  }
}
