package com.tencent.mgcproto.adproxy;

import com.squareup.wire1.ProtoEnum;

public enum ClientType implements ProtoEnum {
  AD_APP(1);

  private final int value;

  private ClientType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
