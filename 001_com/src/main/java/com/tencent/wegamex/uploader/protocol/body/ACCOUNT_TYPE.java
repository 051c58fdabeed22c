/*
 * Protobuf enum of account kinds. Each constant carries its wire number, 1 to 3, exposed through
 * getValue and a Wire ProtoAdapter.
 */
package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ACCOUNT_TYPE
  implements WireEnum
{
  ACCOUNT_TYPE_WX(1),  ACCOUNT_TYPE_QQ(2),  ACCOUNT_TYPE_SMPS_EMAIL(3);
  
  public static final ProtoAdapter<ACCOUNT_TYPE> ADAPTER = ProtoAdapter.newEnumAdapter(ACCOUNT_TYPE.class);
  private final int value;
  
  private ACCOUNT_TYPE(int value)
  {
    this.value = value;
  }
  
  public static ACCOUNT_TYPE fromValue(int value)
  {
    switch (value)
    {
    case 1: 
      return ACCOUNT_TYPE_WX;
    case 2: 
      return ACCOUNT_TYPE_QQ;
    case 3: 
      return ACCOUNT_TYPE_SMPS_EMAIL;
    default: 
      return null;
    }
  }
  
  @Override
  public int getValue()
  {
    return this.value;
  }
}
