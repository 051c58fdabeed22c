package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.ProtoEnum;

public enum authsvr_subcmd_types implements ProtoEnum {
  SUBCMD_AUTH_TOKEN(1),
  SUBCMD_SERVICEPROXY_LIST(2);

  private final int value;

  private authsvr_subcmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
