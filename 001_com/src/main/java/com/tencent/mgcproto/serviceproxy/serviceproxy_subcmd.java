package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.ProtoEnum;

public enum serviceproxy_subcmd implements ProtoEnum {
  SUBCMD_SERVICEPROXY_HELLO(1),
  SUBCMD_SERVICEPROXY_QTLOGIN(2),
  SUBCMD_SERVICEPROXY_QTLOGOUT(3),
  SUBCMD_SERVICEPROXY_ROOM_ENTER(4),
  SUBCMD_SERVICEPROXY_ROOM_HELLO(5),
  SUBCMD_SERVICEPROXY_ROOM_LEAVE(6);

  private final int value;

  private serviceproxy_subcmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
