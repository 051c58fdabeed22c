package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.ProtoEnum;

public enum CMD_DEF implements ProtoEnum {
  CMD(14344),
  SUB_CMD_ADD(1),
  SUB_CMD_DEL(2),
  SUB_CMD_CHECK(3);

  private final int value;

  private CMD_DEF(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
