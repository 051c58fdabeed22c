/*
 * Protobuf enum for a user context, CONTEXT_TYPE_NONE (0) or CONTEXT_TYPE_TTXD_GUILD (1). getValue
 * returns that number.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.ProtoEnum;

public enum UserContextType
  implements ProtoEnum
{
  CONTEXT_TYPE_NONE(0),
  CONTEXT_TYPE_TTXD_GUILD(1);

  private final int value;

  private UserContextType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }
}
