/*
 * Maps five named error states to the fixed integer wire numbers 0 through 4, which getValue
 * returns for protobuf encoding.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.ProtoEnum;

public enum ErrCode
  implements ProtoEnum
{
  ERR_CODE_OK(0),  ERR_CODE_SERVER_ERR(1),  ERR_CODE_SERVER_TIMEOUT(2),  ERR_CODE_DATA_NOT_EXIST(3),  ERR_CODE_INVALID_INPUT(4);
  
  private final int value;
  
  private ErrCode(int value)
  {
    this.value = value;
  }
  
  public final int getValue()
  {
    return this.value;
  }
}
