package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.ProtoEnum;

public enum recommendsvr_cmd_types implements ProtoEnum {
  CMD_RECOMMENDSVR(14351);

  private final int value;

  private recommendsvr_cmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
