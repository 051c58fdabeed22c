package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.ProtoEnum;

public enum chatsvr_syb_cmd_types implements ProtoEnum {
  CMD_CHATSVR_SYB(14342);

  private final int value;

  private chatsvr_syb_cmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
