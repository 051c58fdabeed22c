package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.ProtoEnum;

public enum chatsvr_syb_subcmd_types implements ProtoEnum {
  SUBCMD_SEND_CHAT_MESSAGE(1),
  SUBCMD_QUERY_CHAT_MESSAGE(2),
  SUBCMD_SEND_CHAT_MESSAGE_NOTIFY(3),
  SUBCMD_XDGH_SEND_GUILD_MESSAGE(4),
  SUBCMD_QUERY_XDGH_GUILD_MESSAGE(5),
  SUBCMD_QUERY_GUILD_MESSAGE_SWITCH_STATE(6);

  private final int value;

  private chatsvr_syb_subcmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
