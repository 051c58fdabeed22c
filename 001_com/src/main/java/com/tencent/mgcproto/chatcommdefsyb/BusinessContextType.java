/*
 * Lists the business context types by protobuf wire number; getValue returns that number, 1 for
 * the single constant.
 */
package com.tencent.mgcproto.chatcommdefsyb;

import com.squareup.wire1.ProtoEnum;

/**
 * 业务类型
 */
public enum BusinessContextType
    implements ProtoEnum
{
  /**
   * 血代公会
   */
  BUSINESS_CONTEXT_TYPE_XDGH(1);

  private final int value;

  private BusinessContextType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
}
