package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.ProtoEnum;

public enum AdsSvrCmd implements ProtoEnum {
  CMD_AdsSvr(14338);

  private final int value;

  private AdsSvrCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
