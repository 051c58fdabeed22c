package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.ProtoEnum;

public enum e_ttxd_guild_medal_type implements ProtoEnum {
  TTXD_GUILD_MEDAL_RANK(1);

  private final int value;

  private e_ttxd_guild_medal_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
