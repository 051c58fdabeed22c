package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.ProtoEnum;

public enum cmd implements ProtoEnum {
  CMD_TEMPLATE_CFG_SVR(14354),
  SUB_CMD_GET_CFG_REQ(1),
  SUB_CMD_ANDROID_CHECK(2),
  SUB_CMD_CHECK_GAME_DATA(3),
  SUB_CMD_GET_GAMEINFO(4);

  private final int value;

  private cmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
