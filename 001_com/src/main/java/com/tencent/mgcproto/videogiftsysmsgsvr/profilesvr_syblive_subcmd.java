package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum profilesvr_syblive_subcmd implements ProtoEnum {
  SUBCMD_GET_LIVE_ROOM_LIST(1),
  SUBCMD_GET_SYB_ROOM_INFO(2);

  private final int value;

  private profilesvr_syblive_subcmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
