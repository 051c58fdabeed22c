package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.ProtoEnum;

/**
 * Whether the guild page is viewed by its master or by a guest.
 */
public enum USERSTATE implements ProtoEnum {
  MASTER_STATE(0),
  GUEST_STATE(1);

  private final int value;

  private USERSTATE(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
