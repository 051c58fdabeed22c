package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.ProtoEnum;

public enum celebrityhallsvr_err_code implements ProtoEnum {
  ERR_CODE_OK(0);

  private final int value;

  private celebrityhallsvr_err_code(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
