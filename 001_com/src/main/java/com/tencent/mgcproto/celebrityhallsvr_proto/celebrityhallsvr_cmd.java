package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.ProtoEnum;

public enum celebrityhallsvr_cmd implements ProtoEnum {
  CMD_CELEBRITY_HALL_SVR(14340);

  private final int value;

  private celebrityhallsvr_cmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
