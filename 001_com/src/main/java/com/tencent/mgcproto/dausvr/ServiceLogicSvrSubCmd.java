/*
 * Holds one sub-command constant, SubCmdReportDau with value 1, whose wire number getValue
 * returns.
 */
package com.tencent.mgcproto.dausvr;

import com.squareup.wire1.ProtoEnum;

public enum ServiceLogicSvrSubCmd implements ProtoEnum {
  SubCmdReportDau(1);

  private final int value;

  private ServiceLogicSvrSubCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
