package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.ProtoEnum;

public enum game_ids implements ProtoEnum {
  SYB_MT2(1),
  SYB_TTXD(2),
  SYB_WEFIRE(3);

  private final int value;

  private game_ids(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
