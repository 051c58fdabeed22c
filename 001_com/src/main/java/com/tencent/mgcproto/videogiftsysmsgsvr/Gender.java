package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum Gender implements ProtoEnum {
  MALE(1);

  private final int value;

  private Gender(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
