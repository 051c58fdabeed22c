package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.ProtoEnum;

public enum RESULT implements ProtoEnum {
  RESULT_SUCCESS(0),
  RESULT_ERROR(1),
  RESULT_NO_UPDATE(2),
  RESULT_INVALID_APPID(3);

  private final int value;

  private RESULT(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
