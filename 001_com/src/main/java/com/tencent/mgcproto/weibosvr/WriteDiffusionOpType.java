/*
 * Protobuf enum with a single constant, WriteDiffusionOpType_Default, whose wire number from
 * getValue is 1.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.ProtoEnum;

public enum WriteDiffusionOpType
  implements ProtoEnum
{
  WriteDiffusionOpType_Default(1);

  private final int value;

  private WriteDiffusionOpType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }
}
