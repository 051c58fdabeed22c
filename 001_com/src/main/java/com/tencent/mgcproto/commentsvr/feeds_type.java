package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

public enum feeds_type implements ProtoEnum {
  TYPE_TIME(1),
  TYPE_HOT(2),
  TYPE_COMBIN(3);

  private final int value;

  private feeds_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
