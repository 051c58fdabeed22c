package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.ProtoEnum;

public enum gamebriefingsvr_cmd_type implements ProtoEnum {
  CMD_GAMEBRIEFINGSVR(14346);

  private final int value;

  private gamebriefingsvr_cmd_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
