package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.ProtoEnum;

public enum gameprofilesvr_cmd_type implements ProtoEnum {
  CMD_GMPROFILESVR_BASE(14349);

  private final int value;

  private gameprofilesvr_cmd_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
