package com.tencent.mgcproto.adproxy;

import com.squareup.wire1.ProtoEnum;

public enum AdProxyCmd implements ProtoEnum {
  CMD_AdProxy(14337);

  private final int value;

  private AdProxyCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
