package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.ProtoEnum;

public enum CLIENT_TYPE implements ProtoEnum {
  syb_andriod(1);

  private final int value;

  private CLIENT_TYPE(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
