/*
 * Numeric result codes 0 to 4 for GetAdsInfoRsp.result; getValue returns the wire number each
 * constant declares.
 */
package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.ProtoEnum;

/**
 *
 * 错误码
 *
 */
public enum ErrCode
    implements ProtoEnum {
  ERR_CODE_OK(0),

  ERR_CODE_SERVER_ERR(1),

  ERR_CODE_SERVER_TIMEOUT(2),

  ERR_CODE_DATA_NOT_EXIST(3),

  ERR_CODE_INVALID_INPUT(4);

  private final int value;

  private ErrCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
