/*
 * A cacheable banner request whose constructor takes a user uin, a module id and a content string.
 * buildJceStruct copies these into a TGetCommBannerReq, the reply is read as TGetCommBannerRsp,
 * and results are cached as BannerInfo under whatever key the caller stored in cacheKey.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetCommBannerReq;
import LandaLor.TGetCommBannerRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.somegame.BannerInfo;

/**
 * 游戏专区--拉取大区banner
 */
public class GetGameZoneBannerRequest extends BaseModuleCacheableRequest {
  public long userUin = 0;
  public int moduleId = 0;
  public int status = 0;
  /**
   * This field is public and the constructor leaves it unset; getCacheKey returns it as it is, so
   * a caller assigns it before the cache is used.
   */
  public String cacheKey;
  public String content;

  public GetGameZoneBannerRequest(long uin, int module, String content) {
    super(2018);
    this.userUin = uin;
    this.moduleId = module;
    this.content = content;
  }

  /**
   * This is an empty override that does not call the superclass, so the base class's success
   * handling is not invoked for this request; failures, by contrast, are logged and then passed
   * up.
   */
  @Override
  public void onRequestSuccess(ProtocolResponse response) {
  }

  @Override
  public void onRequestFailed(int errorCode, String errorMsg) {
    DLog.debug("alex", "alex--运营位- onRequestFailed,errorCode=" + errorCode +",mModule=" + moduleId);
    super.onRequestFailed(errorCode, errorMsg);
  }

  @Override
  public JceStruct buildJceStruct() {
    TGetCommBannerReq req = new TGetCommBannerReq();
    req.iModule = moduleId;
    req.llUin = userUin;
    req.sContent = content;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetCommBannerRsp.class;
  }

  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @NonNull
  @Override
  public Class<?> getCacheClass() {
    return BannerInfo.class;
  }
}
