package com.tencent.mgcproto.tafproxysvr;

import com.squareup.wire1.ProtoEnum;

public enum tafproxysvr_cmd_type implements ProtoEnum {
  CMD_TAFPROXYSVR(14353);

  private final int value;

  private tafproxysvr_cmd_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
