package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.ProtoEnum;

public enum msg_notify_svr_cmd_types implements ProtoEnum {
  CMD_SYBMSG_NOTIFY_SVR(14350);

  private final int value;

  private msg_notify_svr_cmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
