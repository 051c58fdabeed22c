/*
 * Reply result codes: 0 for success and 1 for a server error, each wire number returned by
 * getValue.
 */
package com.tencent.mgcproto.dausvr;

import com.squareup.wire1.ProtoEnum;

public enum ErrCode implements ProtoEnum {
  ERR_CODE_OK(0),
  ERR_CODE_SERVER_ERR(1);

  private final int value;

  private ErrCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
