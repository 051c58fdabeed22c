package com.tencent.mgcproto.adproxy;

import com.squareup.wire1.ProtoEnum;

public enum AdProxySubCmd implements ProtoEnum {
  SUBCMD_GetCommAd(1);

  private final int value;

  private AdProxySubCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
