/*
 * Two jump kinds, numbered 1 and 2, with getValue returning the wire number.
 */
package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.ProtoEnum;

/**
 * 跳转类型
 */
public enum JumpType
    implements ProtoEnum {
  RF_WEBVIEW(1),

  RF_APP(2);

  private final int value;

  private JumpType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
