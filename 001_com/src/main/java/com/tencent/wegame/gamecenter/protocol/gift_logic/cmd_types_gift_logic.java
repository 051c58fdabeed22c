/*
 * Holds the same single constant as cmd_types, plus a protobuf adapter and a lookup from integer
 * to constant.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types_gift_logic implements WireEnum {
  CMD_GIFT_LOGIC(24587);

  /**
   * Built from the enum class; it writes each constant as its getValue number.
   */
  public static final ProtoAdapter<cmd_types_gift_logic> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types_gift_logic.class);

  private final int value;

  cmd_types_gift_logic(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static cmd_types_gift_logic fromValue(int value) {
    // Any value other than 24587 gives null instead of throwing.
    switch(value) {
      case 24587:
        return CMD_GIFT_LOGIC;
      default:
        return null;
    }
  }

  @Override public int getValue() {
    return value;
  }
}
