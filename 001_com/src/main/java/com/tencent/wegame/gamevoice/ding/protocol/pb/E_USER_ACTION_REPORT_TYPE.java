/*
 * Maps the four user action report type constants to the integers 1 through 4 on the wire. ADAPTER
 * encodes through getValue and decodes through fromValue.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum E_USER_ACTION_REPORT_TYPE
  implements WireEnum
{
  USER_ACTION_REPORT_TYPE_COLLECT(1),
  USER_ACTION_REPORT_TYPE_PRAISE(2),
  USER_ACTION_REPORT_TYPE_IM(3),
  USER_ACTION_REPORT_TYPE_UGC_PRAISE(4);
  
  public static final ProtoAdapter<E_USER_ACTION_REPORT_TYPE> ADAPTER = ProtoAdapter.newEnumAdapter(E_USER_ACTION_REPORT_TYPE.class);
  private final int value;
  
  private E_USER_ACTION_REPORT_TYPE(int value)
  {
    this.value = value;
  }
  
  public static E_USER_ACTION_REPORT_TYPE fromValue(int value)
  {
    // Only 1 to 4 map to a constant, so fromValue(2) gives USER_ACTION_REPORT_TYPE_PRAISE while 0
    // or 5 gives null.
    switch (value)
    {
    default: 
      return null;
    case 4: 
      return USER_ACTION_REPORT_TYPE_UGC_PRAISE;
    case 3: 
      return USER_ACTION_REPORT_TYPE_IM;
    case 2: 
      return USER_ACTION_REPORT_TYPE_PRAISE;
    case 1: 
      return USER_ACTION_REPORT_TYPE_COLLECT;
    }
  }
  
  @Override
  public final int getValue()
  {
    return this.value;
  }
}
