/*
 * Protobuf error codes; getValue yields each constant's number, with ErrCode_Base at 100 and the
 * four specific codes numbered 101 through 104 after it.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.ProtoEnum;

/**
 * 错误码
 */
public enum ErrCode
  implements ProtoEnum
{
  ErrCode_Base(100),
  ErrCode_Not_Begin(101),
  ErrCode_Have_End(102),
  ErrCode_No_Straw(103),
  ErrCode_Have_Played(104);
  
  private final int value;
  
  private ErrCode(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
