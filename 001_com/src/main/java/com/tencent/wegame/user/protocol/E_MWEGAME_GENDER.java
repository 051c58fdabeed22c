/*
 * Defines the gender values as a Wire enum, where 0 is female and 1 is male, mapped to and from
 * their wire ints.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 性别
 */
public enum E_MWEGAME_GENDER implements WireEnum {
  /**
   * 女
   */
  E_MWEGAME_GENDER_FEMALE(0),

  /**
   * 男
   */
  E_MWEGAME_GENDER_MALE(1);

  public static final ProtoAdapter<E_MWEGAME_GENDER> ADAPTER = ProtoAdapter.newEnumAdapter(E_MWEGAME_GENDER.class);

  private final int value;

  E_MWEGAME_GENDER(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static E_MWEGAME_GENDER fromValue(int value) {
    // Any other number, such as 2, returns null instead of throwing.
    switch (value) {
      case 0: return E_MWEGAME_GENDER_FEMALE;
      case 1: return E_MWEGAME_GENDER_MALE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
