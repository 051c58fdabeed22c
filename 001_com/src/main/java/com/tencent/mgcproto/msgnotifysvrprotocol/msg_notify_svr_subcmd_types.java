package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.ProtoEnum;

public enum msg_notify_svr_subcmd_types implements ProtoEnum {
  SUBCMD_GET_SYB_MESSAGE(1),
  SUBCMD_GET_SYB_NOTIFY(2);

  private final int value;

  private msg_notify_svr_subcmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
