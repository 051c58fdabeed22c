/*
 * A handler-based paged request for one game's channels: game id, start index, batch size and
 * order type go into a TGetOneGamePindaoListReq, and the reply is read as
 * TGetOneGamePindaoListRsp.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetOneGamePindaoListReq;
import PindaoProto.TGetOneGamePindaoListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetOneGamePindaoListRequest extends QQGameProtocolRequest {
  private long gameId;
  private int batchNum;

  public BaseModuleManager.ManagerCallback callback = null;

  /**
   * startIndex and orderType are public, and packageJceStruct reads their current values, so
   * changing them before the body is built changes what is sent.
   */
  public int startIndex;
  public int orderType;

  public GetOneGamePindaoListRequest(Handler handler, long gameId, int startIndex, int batchNum,
      int orderType, BaseModuleManager.ManagerCallback callback) {
    super(28004, handler);
    this.gameId = gameId;
    this.startIndex = startIndex;
    this.batchNum = batchNum;
    this.orderType = orderType;
    this.callback = callback;
  }

  @Override
  protected JceStruct packageJceStruct(Object... params) {
    TGetOneGamePindaoListReq req = new TGetOneGamePindaoListReq();
    req.lGameId = gameId;
    req.iStartIndex = startIndex;
    req.iBatchNum = batchNum;
    req.iOrderType = orderType;
    return req;
  }

  @Override
  public Class<? extends JceStruct> getResponseClass() {
    return TGetOneGamePindaoListRsp.class;
  }
}
