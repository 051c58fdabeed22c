package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum profilesvr_syblive_cmd implements ProtoEnum {
  CMD_PROFILESVR_SYBLIVE(14356);

  private final int value;

  private profilesvr_syblive_cmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
