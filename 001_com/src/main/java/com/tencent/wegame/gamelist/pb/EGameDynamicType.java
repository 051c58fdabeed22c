/*
 * Lists three game dynamic kinds, each tied to the fixed int code that getValue reports to the
 * Wire runtime.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.WireEnum;

public enum EGameDynamicType implements WireEnum {
  e_game_exchange_gift(1),

  e_game_compensate_gift(2),

  e_game_normal_gift(3);

  private final int value;

  EGameDynamicType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
