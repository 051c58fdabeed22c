package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.ProtoEnum;

public enum result_code implements ProtoEnum {
  RESULT_SUCCESS(0);

  private final int value;

  private result_code(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
