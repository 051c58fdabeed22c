/*
 * Named time types for gifts, each tied to a fixed wire number from 1 to 4. fromValue maps a
 * number to its constant and gives null for any number without one; ADAPTER encodes and decodes
 * the enum through getValue.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum egift_time_type implements WireEnum {
  /**
   * 仅一次礼包
   */
  TIME_TYPE_ONCE_GIFT(1),

  /**
   * 月礼包
   */
  TIME_TYPE_MONTH_GIFT(2),

  /**
   * 周礼包
   */
  TIME_TYPE_WEEK_GIFT(3),

  /**
   * 日礼包
   */
  TIME_TYPE_DAY_GIFT(4);

  public static final ProtoAdapter<egift_time_type> ADAPTER = ProtoAdapter.newEnumAdapter(egift_time_type.class);

  private final int value;

  egift_time_type(int value) {
    this.value = value;
  }

  /**
   * Returns null for 0, for negative numbers and for anything above 4, so callers must check for
   * null.
   */
  public static egift_time_type fromValue(int value) {
    switch(value) {
      case 1: return TIME_TYPE_ONCE_GIFT;
      case 2: return TIME_TYPE_MONTH_GIFT;
      case 3: return TIME_TYPE_WEEK_GIFT;
      case 4: return TIME_TYPE_DAY_GIFT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
