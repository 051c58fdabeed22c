package com.tencent.mgcproto.giftserver;

import com.squareup.wire1.ProtoEnum;

public enum GiftServerSubCmd implements ProtoEnum {
  SubCmdGetGiftInfo(1);

  private final int value;

  private GiftServerSubCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
