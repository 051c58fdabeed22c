/*
 * Lists the sub-command codes as a Wire protobuf enum, each constant carrying its own wire number.
 * The numbers are sparse and not in declaration order: 161 is declared before 16 and 17.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum subcmd_types implements WireEnum {
  SUBCMD_GET_ENVIRONMENT_SCORE(1),
  SUBCMD_GET_HAS_START_SETTLEMENT(2),
  SUBCMD_GET_START_SETTLEMENT(3),
  SUBCMD_REPORT_GAME_START(4),
  SUBCMD_GET_START_SETTLEMENT_4_GIFT(5),
  SUBCMD_GET_GAME_DYNAMIC(161),
  SUBCMD_GET_USER_PLAYED_GAME(16),
  SUBCMD_GET_USER_QQ_FRIEND(17);

  public static final ProtoAdapter<subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types.class);

  private final int value;

  subcmd_types(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Matches on the wire number itself, so declaration order and ordinals play no part; unlisted
   * numbers such as 0, 6 or 15 return null.
   */
  public static subcmd_types fromValue(int value) {
    switch (value) {
      case 1: return SUBCMD_GET_ENVIRONMENT_SCORE;
      case 2: return SUBCMD_GET_HAS_START_SETTLEMENT;
      case 3: return SUBCMD_GET_START_SETTLEMENT;
      case 4: return SUBCMD_REPORT_GAME_START;
      case 5: return SUBCMD_GET_START_SETTLEMENT_4_GIFT;
      case 161: return SUBCMD_GET_GAME_DYNAMIC;
      case 16: return SUBCMD_GET_USER_PLAYED_GAME;
      case 17: return SUBCMD_GET_USER_QQ_FRIEND;
      default: return null;
    }
  }
}
