/*
 * Gift service result codes as a Wire enum, mapping wire numbers 1 to 3 to named constants and
 * back.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ret_code implements WireEnum {
  gift_is_invalid(1),

  gift_has_got(2),

  gift_is_locking(3);

  public static final ProtoAdapter<ret_code> ADAPTER = ProtoAdapter.newEnumAdapter(ret_code.class);

  private final int value;

  ret_code(int value) {
    this.value = value;
  }

  /**
   * Any number other than 1, 2 or 3, including 0, returns null.
   */
  public static ret_code fromValue(int value) {
    switch(value) {
      case 1: return gift_is_invalid;
      case 2: return gift_has_got;
      case 3: return gift_is_locking;
      default: return null;
    }
  }

  public int getValue() {
    return value;
  }
}
