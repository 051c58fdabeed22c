/*
 * Maps the two user-flag numbers, 1 and 2, to enum constants that Wire's ProtoAdapter writes and
 * reads as their integer values.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum E_MWEGAME_USER_FLAG implements WireEnum {
  E_MWEGAME_USER_FLAG_CLEAR_FACE(1),
  E_MWEGAME_USER_FLAG_CLEAR_NICK(2);

  public static final ProtoAdapter<E_MWEGAME_USER_FLAG> ADAPTER = ProtoAdapter.newEnumAdapter(E_MWEGAME_USER_FLAG.class);

  private final int value;

  private E_MWEGAME_USER_FLAG(int value) {
    this.value = value;
  }

  /**
   * Reverse of getValue; any number other than 1 or 2 returns null instead of throwing.
   */
  public static E_MWEGAME_USER_FLAG fromValue(int value) {
    switch (value) {
      case 1: return E_MWEGAME_USER_FLAG_CLEAR_FACE;
      case 2: return E_MWEGAME_USER_FLAG_CLEAR_NICK;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
