package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.ProtoEnum;

public enum gamebriefingsvr_submcd_type implements ProtoEnum {
  SUBCMD_GetGameBriefingInfoById(1),
  SUBCMD_GetGameDaVipComment(2);

  private final int value;

  private gamebriefingsvr_submcd_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
