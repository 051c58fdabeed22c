package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.ProtoEnum;

public enum improxy_submcd_type implements ProtoEnum {
  SUBCMD_GET_PLAYER_INFO_TEMPLATE_V3(1),
  SUBCMD_MT2_GET_COMMENT_USER_SYB_PROFILE(2);

  private final int value;

  private improxy_submcd_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
