/*
 * Maps the wire integers 0, 1 and 2 to the three enum constants and back, so protobuf messages can
 * carry this role as a plain number.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ROLE_TYPE implements WireEnum {
  TAKE_NOMAL_MIC(0),

  TAKE_C_MIC(1),

  AUDIENCE(2);

  /**
   * Codec built from the class, used wherever a message field holds this enum.
   */
  public static final ProtoAdapter<ROLE_TYPE> ADAPTER = ProtoAdapter.newEnumAdapter(ROLE_TYPE.class);

  private final int value;

  private ROLE_TYPE(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ROLE_TYPE fromValue(int value) {
    switch (value) {
      case 0: return TAKE_NOMAL_MIC;
      case 1: return TAKE_C_MIC;
      case 2: return AUDIENCE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
