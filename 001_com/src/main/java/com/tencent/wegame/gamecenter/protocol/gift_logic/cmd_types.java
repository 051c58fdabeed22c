/*
 * Enum with a single constant whose wire number, 24587, is returned by getValue.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
  CMD_GIFT_LOGIC(24587);

  private final int value;

  cmd_types(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
