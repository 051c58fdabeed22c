/*
 * A cacheable paged request for the user's channels: index and count go into a TGetUserPindaoReq,
 * with a content type only when one was given. Results are cached as ChannelBriefInfo under a key
 * that may carry a suffix.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserPindaoReq;
import PindaoProto.TGetUserPindaoRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;

public class GetMyChannelRequest extends BaseModuleCacheableRequest {
  private long uin;

  private int index;
  private int reqNum;
  private String suffix = null;
  private int contentType = -1;
  private long uid = 0;

  public GetMyChannelRequest(int startIndex, int reqNum, int contentType, String suffix) {
    super(28008);
    setNeedDeviceInfo(false);
    setNeedLoginStatus(true);

    this.index = startIndex;
    this.reqNum = reqNum;
    this.contentType = contentType;
    this.suffix = suffix;
  }

  /**
   * This constructor leaves contentType at -1 and suffix null, so the request omits the content
   * type and the cache key has no suffix.
   */
  public GetMyChannelRequest(int startIndex, int reqNum, long uin) {
    super(28008);
    setNeedDeviceInfo(false);
    setNeedLoginStatus(true);
    this.index = startIndex;
    this.reqNum = reqNum;
    this.uin = uin;
  }

  @Override
  public JceStruct buildJceStruct() {
    TGetUserPindaoReq req;

    req = new TGetUserPindaoReq();
    req.index = index;
    req.reqNum = reqNum;
    // A value of -1 means no content type was given, which leaves iContentType at the struct's own
    // default.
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
    // For example, suffix _42 yields ChannelBriefInfo_mychannel_42.
    if (suffix != null) {
      return "ChannelBriefInfo_mychannel" + suffix;
    }
    return "ChannelBriefInfo_mychannel";
  }
}
