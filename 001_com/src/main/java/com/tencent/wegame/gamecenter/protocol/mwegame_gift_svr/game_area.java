/*
 * Named game areas with wire numbers 1 and 2. fromValue gives the matching constant or null, and
 * ADAPTER encodes and decodes through getValue.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum game_area implements WireEnum {
  /**
   * 游戏区
   */
  area_wx(1),

  area_qq(2);

  public static final ProtoAdapter<game_area> ADAPTER = ProtoAdapter.newEnumAdapter(game_area.class);

  private final int value;

  game_area(int value) {
    this.value = value;
  }

  /**
   * Only 1 and 2 map to a constant; 0 and every other number give null.
   */
  public static game_area fromValue(int value) {
    switch(value) {
      case 1: return area_wx;
      case 2: return area_qq;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
