package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.ProtoEnum;

public enum plat_type implements ProtoEnum {
  E_PLATID_TYPE_IOS(0),
  E_PLATID_TYPE_ANDROID(1);

  private final int value;

  private plat_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
