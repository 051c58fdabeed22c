/*
 * Protobuf enum of platform codes, iOS 0 and Android 1, whose getValue returns the wire number.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

public enum PlatType implements ProtoEnum {
  PlatType_iOS(0),
  PlatType_Android(1);

  private final int value;

  private PlatType(int value) {
    this.value = value;
  }

  /**
   * Return the constant's value.
   */
  @Override
  public int getValue() {
    return value;
  }
}
