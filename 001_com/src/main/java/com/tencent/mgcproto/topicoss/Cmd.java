package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.ProtoEnum;

public enum Cmd implements ProtoEnum {
  CMD_TOPICOSS(14355);

  private final int value;

  private Cmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
