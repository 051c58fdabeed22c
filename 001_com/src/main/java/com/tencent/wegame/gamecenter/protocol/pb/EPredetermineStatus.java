/*
 * Gives wire numbers 0 to 3 to booking states, from not booked through full and ended, with
 * fromValue turning a number back into its constant.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EPredetermineStatus implements WireEnum {
  /**
   * 非预定
   */
  e_not_pre(0),

  e_pre(1),

  /**
   * 预定人数已满
   */
  e_full(2),

  /**
   * 预定结束
   */
  e_expire(3);

  public static final ProtoAdapter<EPredetermineStatus> ADAPTER = ProtoAdapter.newEnumAdapter(EPredetermineStatus.class);

  private final int value;

  EPredetermineStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EPredetermineStatus fromValue(int value) {
    // Here 0 is a real constant, e_not_pre, so only numbers outside 0 to 3, such as 4 or -1, give
    // null.
    switch (value) {
      case 0: return e_not_pre;
      case 1: return e_pre;
      case 2: return e_full;
      case 3: return e_expire;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
