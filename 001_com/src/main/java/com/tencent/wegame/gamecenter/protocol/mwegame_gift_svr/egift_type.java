/*
 * Named gift categories, each tied to a fixed wire number from 0 to 5. fromValue turns a number
 * into its constant, or gives null if no constant has that number, and ADAPTER moves constants to
 * and from the wire using getValue.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum egift_type implements WireEnum {
  GENERAL_GIFT(0),

  INCENTIVE_GIFT(1),

  COMPENSATION_GIFT(2),

  /**
   * 游戏预约礼包
   */
  BOOKING_GAME_GIFT(3),

  /**
   * 活动礼包
   */
  ACTIVITY_GIFT(4),

  /**
   * 分享型礼包
   */
  SHARE_GIFT(5);

  public static final ProtoAdapter<egift_type> ADAPTER = ProtoAdapter.newEnumAdapter(egift_type.class);

  private final int value;

  egift_type(int value) {
    this.value = value;
  }

  /**
   * Any number outside 0 to 5 gives null, not an exception, so callers reading stored or received
   * numbers must check for null.
   */
  public static egift_type fromValue(int value) {
    switch(value) {
      case 0: return GENERAL_GIFT;
      case 1: return INCENTIVE_GIFT;
      case 2: return COMPENSATION_GIFT;
      case 3: return BOOKING_GAME_GIFT;
      case 4: return ACTIVITY_GIFT;
      case 5: return SHARE_GIFT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
