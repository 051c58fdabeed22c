package com.tencent.mgcproto.giftserver;

import com.squareup.wire1.ProtoEnum;

public enum GiftServerCmd implements ProtoEnum {
  CMD_GiftServer(14348);

  private final int value;

  private GiftServerCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
