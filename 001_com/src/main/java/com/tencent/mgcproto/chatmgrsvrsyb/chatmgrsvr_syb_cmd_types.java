package com.tencent.mgcproto.chatmgrsvrsyb;

import com.squareup.wire1.ProtoEnum;

public enum chatmgrsvr_syb_cmd_types implements ProtoEnum {
  CMD_CHATMGRSVR_SYB(14341);

  private final int value;

  private chatmgrsvr_syb_cmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
