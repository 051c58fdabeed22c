/*
 * Holds a single named command number used as a protobuf enum. fromValue gives back the constant
 * only for that exact number and null otherwise, and ADAPTER converts it through getValue.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum mwegame_gift_svr_cmd_types implements WireEnum {
  CMD_MWEGAME_GIFT_SVR(24584);

  public static final ProtoAdapter<mwegame_gift_svr_cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(mwegame_gift_svr_cmd_types.class);

  private final int value;

  mwegame_gift_svr_cmd_types(int value) {
    this.value = value;
  }

  /**
   * Exactly one number is accepted; every other number, 0 included, gives null.
   */
  public static mwegame_gift_svr_cmd_types fromValue(int value) {
    switch(value) {
      case 24584: return CMD_MWEGAME_GIFT_SVR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
