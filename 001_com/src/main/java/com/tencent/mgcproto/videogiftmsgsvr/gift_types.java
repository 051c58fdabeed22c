package com.tencent.mgcproto.videogiftmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum gift_types implements ProtoEnum {
  FREE_GIFT(1);

  private final int value;

  private gift_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
