package com.tencent.mgcproto.chatmgrsvrsyb;

import com.squareup.wire1.ProtoEnum;

public enum chatmgrsvr_syb_subcmd_types implements ProtoEnum {
  SUBCMD_QUERY_CHAT_SESSION_LIST(1);

  private final int value;

  private chatmgrsvr_syb_subcmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
