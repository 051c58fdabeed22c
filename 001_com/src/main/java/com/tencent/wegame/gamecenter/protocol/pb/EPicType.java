/*
 * Maps five picture kinds to the wire numbers 1 to 5 for the Wire protobuf library, with fromValue
 * turning a number back into its constant.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 图片类型
 */
public enum EPicType implements WireEnum {
  /**
   * 图标
   */
  e_pic_icon(1),

  e_pic_main_back(2),

  e_pic_game_back(3),

  e_pic_game_detail(4),

  e_pic_new_game(5);

  public static final ProtoAdapter<EPicType> ADAPTER = ProtoAdapter.newEnumAdapter(EPicType.class);

  private final int value;

  EPicType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EPicType fromValue(int value) {
    // Numbers outside 1 to 5, such as 0 or 6, fall to default and give null, so callers must check
    // the result.
    switch (value) {
      case 1: return e_pic_icon;
      case 2: return e_pic_main_back;
      case 3: return e_pic_game_back;
      case 4: return e_pic_game_detail;
      case 5: return e_pic_new_game;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
