/*
 * Lists five picture types coded 1 to 5 for the Wire runtime. getValue gives an entry's code, and
 * fromValue maps a code back to its entry, returning null for any code outside 1 to 5.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EPicType implements WireEnum {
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

  @Override
  public int getValue() {
    return value;
  }

  public static EPicType fromValue(int value) {
    switch (value) {
      case 1: return e_pic_icon;
      case 2: return e_pic_main_back;
      case 3: return e_pic_game_back;
      case 4: return e_pic_game_detail;
      case 5: return e_pic_new_game;
      default: return null;
    }
  }
}
