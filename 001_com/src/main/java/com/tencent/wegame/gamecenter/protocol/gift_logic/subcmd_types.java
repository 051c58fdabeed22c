/*
 * Enum of five subcommand constants numbered 1 through 5, each returning its number through
 * getValue.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.WireEnum;

public enum subcmd_types implements WireEnum {
  SUBCMD_GET_GIFT_RIGHT(1),
  SUBCMD_GET_MY_EXCHANGE(2),
  SUBCMD_GET_GAME_GIFT_BATCH(3),
  SUBCMD_GET_SHARE_GIFT_PAGE(4),
  SUBCMD_GET_SHARE_GIFT_SHARE_INFO(5);

  private final int value;

  subcmd_types(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
