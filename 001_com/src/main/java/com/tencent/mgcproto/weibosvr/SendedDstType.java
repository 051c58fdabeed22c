/*
 * Protobuf enum for a destination kind, user (1) or guild (2). getValue returns that wire number.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.ProtoEnum;

public enum SendedDstType
  implements ProtoEnum
{
  SENDED_DST_TYPE_USER(1),
  SENDED_DST_TYPE_GUILD(2);

  private final int value;

  private SendedDstType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }
}
