/*
 * Protobuf enum of picture size codes, Original 0 through Small 3; getValue returns each
 * constant's wire number.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

public enum PicSizeType implements ProtoEnum {
  Original(0),
  Big(1),
  Middle(2),
  Small(3);

  private final int value;

  private PicSizeType(int value) {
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
