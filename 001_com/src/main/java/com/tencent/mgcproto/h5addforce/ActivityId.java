/*
 * Activity identifiers for the protobuf layer; the single constant carries wire number 1, which
 * getValue returns.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.ProtoEnum;

/**
 * 活动类型
 */
public enum ActivityId
  implements ProtoEnum
{
  ActivityId_MT2_XiNainai(1);
  
  private final int value;
  
  private ActivityId(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
