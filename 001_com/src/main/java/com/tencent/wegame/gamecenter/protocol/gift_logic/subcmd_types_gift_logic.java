/*
 * Subcommand enum holding the five constants of subcmd_types with the same numbers, plus six more.
 * It also provides a protobuf adapter and a lookup from integer to constant.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum subcmd_types_gift_logic implements WireEnum {
  SUBCMD_GET_GIFT_RIGHT(1),
  SUBCMD_GET_MY_EXCHANGE(2),
  SUBCMD_GET_GAME_GIFT_BATCH(3),
  SUBCMD_GET_SHARE_GIFT_PAGE(4),
  SUBCMD_GET_SHARE_GIFT_SHARE_INFO(5),
  SUBCMD_BOOKING_GAME_GIFT(6),
  SUBCMD_GAME_COMPENSATION_GIFT_INFO(7),
  SUBCMD_GET_UNEXCHANGE_GIFT_NUM(8),
  SUBCMD_CHECK_GIFT_RIGHT(9),
  /**
   * Numbering jumps from 9 to 16, so 10 through 15 have no constant.
   */
  SUBCMD_CONSUME_GIFT_RIGHT(16),
  SUBCMD_CHECK_GIFT_RIGHT_BATCH(17);

  /**
   * Built from the enum class; it writes each constant as its getValue number.
   */
  public static final ProtoAdapter<subcmd_types_gift_logic> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types_gift_logic.class);

  private final int value;

  subcmd_types_gift_logic(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static subcmd_types_gift_logic fromValue(int value) {
    // Reverse of getValue: each case must match a constant's number, and any unlisted value, such
    // as 0 or 10 to 15, returns null.
    switch(value) {
      case 1:
        return SUBCMD_GET_GIFT_RIGHT;
      case 2:
        return SUBCMD_GET_MY_EXCHANGE;
      case 3:
        return SUBCMD_GET_GAME_GIFT_BATCH;
      case 4:
        return SUBCMD_GET_SHARE_GIFT_PAGE;
      case 5:
        return SUBCMD_GET_SHARE_GIFT_SHARE_INFO;
      case 6:
        return SUBCMD_BOOKING_GAME_GIFT;
      case 7:
        return SUBCMD_GAME_COMPENSATION_GIFT_INFO;
      case 8:
        return SUBCMD_GET_UNEXCHANGE_GIFT_NUM;
      case 9:
        return SUBCMD_CHECK_GIFT_RIGHT;
      case 16:
        return SUBCMD_CONSUME_GIFT_RIGHT;
      case 17:
        return SUBCMD_CHECK_GIFT_RIGHT_BATCH;
      default:
        return null;
    }
  }

  @Override public int getValue() {
    return value;
  }
}
