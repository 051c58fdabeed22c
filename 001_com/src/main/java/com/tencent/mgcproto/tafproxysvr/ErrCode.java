package com.tencent.mgcproto.tafproxysvr;

import com.squareup.wire1.ProtoEnum;

/**
 * Same numbering as the other services' ErrCode.
 */
public enum ErrCode implements ProtoEnum {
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
