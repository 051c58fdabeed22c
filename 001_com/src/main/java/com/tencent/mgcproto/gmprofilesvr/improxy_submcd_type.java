package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.ProtoEnum;

public enum improxy_submcd_type implements ProtoEnum {
  SUBCMD_GET_GUILD_INFO(1),
  SUBCMD_GET_GUILD_BASIC_INFO(2),
  SUBCMD_GET_GUILD_MEMBER_INFO(3),
  SUBCMD_GET_GUILD_MEDAL_LIST(4);

  private final int value;

  private improxy_submcd_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
