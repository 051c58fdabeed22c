package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.ProtoEnum;

public enum client_types implements ProtoEnum {
  TYPE_ANDROID(1);

  private final int value;

  private client_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
