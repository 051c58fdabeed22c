package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.ProtoEnum;

public enum SubCmd implements ProtoEnum {
  SUBCMD_CHECK_SUPER_USER(1),
  SUBCMD_CONTENT_HIDE(2),
  SUBCMD_ADD_TO_HOTLIST(3);

  private final int value;

  private SubCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
