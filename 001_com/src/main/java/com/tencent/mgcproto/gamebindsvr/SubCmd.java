package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.ProtoEnum;

public enum SubCmd implements ProtoEnum {
  SubCmd_GetOwnGameOpenidList(1);

  private final int value;

  private SubCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
