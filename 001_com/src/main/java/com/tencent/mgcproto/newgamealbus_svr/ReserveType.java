/*
 * Protobuf enum of reservation kinds; getValue returns each constant's fixed wire number, from 0
 * for RESERVE_NONE to 3 for RESERVE_BOTH.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.ProtoEnum;

public enum ReserveType
  implements ProtoEnum
{
  RESERVE_NONE(0),
  RESERVE_GIFT(1),
  RESERVE_ACTIVATION(2),
  RESERVE_BOTH(3);

  private final int value;

  private ReserveType(int value)
  {
    this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }
}
