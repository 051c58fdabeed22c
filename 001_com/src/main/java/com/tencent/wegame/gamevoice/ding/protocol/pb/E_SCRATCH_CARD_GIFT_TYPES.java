/*
 * Maps the five scratch-card gift type constants to the integers 1 through 5 used on the wire.
 * ADAPTER encodes through getValue and decodes through fromValue.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum E_SCRATCH_CARD_GIFT_TYPES
  implements WireEnum
{
  SCRATCH_CARD_CERTIFIED_CHANNEL(1),
  SCRATCH_CARD_BIG_CHANNEL(2),
  SCRATCH_CARD_MORE_MEMBERS(3),
  SCRATCH_CARD_Q_BI(4),
  SCRATCH_CARD_LIKES(5);
  
  public static final ProtoAdapter<E_SCRATCH_CARD_GIFT_TYPES> ADAPTER = ProtoAdapter.newEnumAdapter(E_SCRATCH_CARD_GIFT_TYPES.class);
  private final int value;
  
  private E_SCRATCH_CARD_GIFT_TYPES(int value)
  {
    this.value = value;
  }
  
  public static E_SCRATCH_CARD_GIFT_TYPES fromValue(int value)
  {
    // Numbers other than 1 to 5 return null. For example, fromValue(3) gives
    // SCRATCH_CARD_MORE_MEMBERS and fromValue(0) gives null.
    switch (value)
    {
    default: 
      return null;
    case 5: 
      return SCRATCH_CARD_LIKES;
    case 4: 
      return SCRATCH_CARD_Q_BI;
    case 3: 
      return SCRATCH_CARD_MORE_MEMBERS;
    case 2: 
      return SCRATCH_CARD_BIG_CHANNEL;
    case 1: 
      return SCRATCH_CARD_CERTIFIED_CHANNEL;
    }
  }
  
  @Override
  public final int getValue()
  {
    return this.value;
  }
}
