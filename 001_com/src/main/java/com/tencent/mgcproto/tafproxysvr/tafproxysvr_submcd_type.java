package com.tencent.mgcproto.tafproxysvr;

import com.squareup.wire1.ProtoEnum;

public enum tafproxysvr_submcd_type implements ProtoEnum {
  SUBCMD_GETGAMEBASEINFOBYIDV2(1);

  private final int value;

  private tafproxysvr_submcd_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
