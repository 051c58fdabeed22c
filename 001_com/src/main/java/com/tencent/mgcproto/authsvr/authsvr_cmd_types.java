package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.ProtoEnum;

public enum authsvr_cmd_types implements ProtoEnum {
  CMD_AUTHSVR(14339);

  private final int value;

  private authsvr_cmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
