package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum bussiness_context implements ProtoEnum {
  BUSSINESS_CONTEXT_GET_SYB_ROOM_INFO(1);

  private final int value;

  private bussiness_context(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
