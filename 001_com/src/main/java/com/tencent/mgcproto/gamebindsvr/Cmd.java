package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.ProtoEnum;

public enum Cmd implements ProtoEnum {
  CMD_GameBindSvr(14345);

  private final int value;

  private Cmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
