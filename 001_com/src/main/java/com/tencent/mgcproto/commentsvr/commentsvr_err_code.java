package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

/**
 * Same numbering as the other services' ErrCode.
 */
public enum commentsvr_err_code implements ProtoEnum {
  ERR_CODE_OK(0),
  ERR_CODE_DATA_NOT_EXIST(3);

  private final int value;

  private commentsvr_err_code(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
