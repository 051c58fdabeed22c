package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.ProtoEnum;

public enum weibosvr_cmd_types implements ProtoEnum {
  CMD_WEIBOSVR(14357);

  private final int value;

  private weibosvr_cmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
