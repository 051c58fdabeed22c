/*
 * Maps the nine scratch-card gift subtype constants to the integers 1 through 9 used on the wire.
 * ADAPTER encodes each constant through getValue and decodes numbers through fromValue.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum E_SCRATCH_CARD_GIFT_SUBTYPES
  implements WireEnum
{
  SCRATCH_CARD_SUBTYPE_CERTIFIED_CHANNEL(1),
  SCRATCH_CARD_SUBTYPE_1QB(2),
  SCRATCH_CARD_SUBTYPE_5QB(3),
  SCRATCH_CARD_SUBTYPE_10QB(4),
  SCRATCH_CARD_SUBTYPE_50_BIG_CHANNEL(5),
  SCRATCH_CARD_SUBTYPE_100_BIG_CHANNEL(6),
  SCRATCH_CARD_SUBTYPE_10_MEMBERS(7),
  SCRATCH_CARD_SUBTYPE_15_MEMBERS(8),
  SCRATCH_CARD_SUBTYPE_LIKES(9);
  
  /**
   * Built by Wire's newEnumAdapter, which writes each constant as its getValue number and turns
   * numbers it reads back into constants by way of fromValue.
   */
  public static final ProtoAdapter<E_SCRATCH_CARD_GIFT_SUBTYPES> ADAPTER = ProtoAdapter.newEnumAdapter(E_SCRATCH_CARD_GIFT_SUBTYPES.class);
  private final int value;
  
  private E_SCRATCH_CARD_GIFT_SUBTYPES(int value)
  {
    this.value = value;
  }
  
  public static E_SCRATCH_CARD_GIFT_SUBTYPES fromValue(int value)
  {
    // Only 1 to 9 have a case, so any other number, including 0, falls to the default branch and
    // gives null, which callers must check for. For example, fromValue(4) gives
    // SCRATCH_CARD_SUBTYPE_10QB.
    switch (value)
    {
    default: 
      return null;
    case 9: 
      return SCRATCH_CARD_SUBTYPE_LIKES;
    case 8: 
      return SCRATCH_CARD_SUBTYPE_15_MEMBERS;
    case 7: 
      return SCRATCH_CARD_SUBTYPE_10_MEMBERS;
    case 6: 
      return SCRATCH_CARD_SUBTYPE_100_BIG_CHANNEL;
    case 5: 
      return SCRATCH_CARD_SUBTYPE_50_BIG_CHANNEL;
    case 4: 
      return SCRATCH_CARD_SUBTYPE_10QB;
    case 3: 
      return SCRATCH_CARD_SUBTYPE_5QB;
    case 2: 
      return SCRATCH_CARD_SUBTYPE_1QB;
    case 1: 
      return SCRATCH_CARD_SUBTYPE_CERTIFIED_CHANNEL;
    }
  }
  
  @Override
  public final int getValue()
  {
    return this.value;
  }
}
