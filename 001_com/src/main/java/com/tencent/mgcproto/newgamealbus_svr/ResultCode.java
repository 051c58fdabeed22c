/*
 * Protobuf enum of result codes; getValue returns each constant's fixed wire number, from 0 for
 * RESULT_SUCCESS to 4 for RESULT_TIME_OUT.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.ProtoEnum;

public enum ResultCode
  implements ProtoEnum
{
  RESULT_SUCCESS(0),
  RESULT_FAIL(1),
  RESULT_INVALID_PARAM(2),
  RESULT_NO_DATA(3),
  RESULT_TIME_OUT(4);

  private final int value;

  private ResultCode(int value)
  {
    this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }
}
