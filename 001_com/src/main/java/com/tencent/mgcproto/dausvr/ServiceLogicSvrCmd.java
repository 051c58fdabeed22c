/*
 * Holds one command constant, 13856, whose wire number getValue returns for ProtoEnum encoding.
 */
package com.tencent.mgcproto.dausvr;

import com.squareup.wire1.ProtoEnum;

public enum ServiceLogicSvrCmd implements ProtoEnum {
  CMD_ServiceLogicSvr(13856);

  private final int value;

  private ServiceLogicSvrCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
