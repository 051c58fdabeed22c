package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.ProtoEnum;

public enum serviceproxy_cmd_types implements ProtoEnum {
  CMD_SERVICEPROXY(14352);

  private final int value;

  private serviceproxy_cmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
