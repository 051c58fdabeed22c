package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

public enum commentsvr_cmd implements ProtoEnum {
  CMD_COMMENT_SVR(14343);

  private final int value;

  private commentsvr_cmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
