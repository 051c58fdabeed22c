/*
 * Builds a common-banner request for a given uin, module and content text, using the same request
 * and response structs as GetCommanBannerRequest. Both result callbacks are empty, so neither
 * success nor failure posts anything to the handler.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetCommBannerReq;
import LandaLor.TGetCommBannerRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetBBSTabCommendRequest extends QQGameProtocolRequest {
  /**
   * All three arguments are stored in fields that packageJceStruct later copies, and content is
   * copied as given, even when it is null.
   */
  public GetBBSTabCommendRequest(Handler myHandle,long qqUin,int module,String content) {
    super(2012,myHandle);
    this.uin = qqUin;  
    this.module = module;
    this.content = content;
    
  }
  public long uin = 0;
  public int module = 0;
  public String content;
  @Override
  public void onRequestSuccess(ProtocolResponse resp) {
  }

  @Override
  public void onRequestFailed(int errorCode, String errorMsg) {
   
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    TGetCommBannerReq req = new TGetCommBannerReq();
    req.iModule  = module;
    req.llUin    = uin;
    req.sContent = content;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetCommBannerRsp.class;
  }

}
