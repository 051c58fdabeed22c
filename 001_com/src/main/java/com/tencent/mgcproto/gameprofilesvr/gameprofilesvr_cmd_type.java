package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.ProtoEnum;

public enum gameprofilesvr_cmd_type implements ProtoEnum {
  CMD_GAMEPROFILESVR_BASE(14347);

  private final int value;

  private gameprofilesvr_cmd_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
