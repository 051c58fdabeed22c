/*
 * Enumerates error codes, each holding the integer given to its constructor; getValue returns that
 * integer, and Err_OK holds zero.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.ProtoEnum;

public enum AMSProxyErrorCode
  implements ProtoEnum
{
  Err_OK(0),
  ErrAlreadySignin(16),
  ErrAlreadyLottory(100002);
  
  private final int value;
  
  private AMSProxyErrorCode(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
