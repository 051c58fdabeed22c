/*
 * Maps two platform constants to wire values: Android 1, iOS 2, returned by getValue.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.ProtoEnum;

public enum PlatType
  implements ProtoEnum
{
  PlatType_Android(1),
  PlatType_iOS(2);

  private final int value;

  private PlatType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }
}
