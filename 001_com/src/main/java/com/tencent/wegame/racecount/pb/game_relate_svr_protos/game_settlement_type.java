/*
 * Names the two settlement kinds as a Wire protobuf enum that carries wire numbers 1 and 2.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum game_settlement_type implements WireEnum {
  game_cfm(1),
  game_mpvp(2);

  public static final ProtoAdapter<game_settlement_type> ADAPTER = ProtoAdapter.newEnumAdapter(game_settlement_type.class);

  private final int value;

  game_settlement_type(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Reverse lookup for decoding; any number other than 1 or 2, including 0, yields null, which
   * callers must handle.
   */
  public static game_settlement_type fromValue(int value) {
    switch (value) {
      case 1: return game_cfm;
      case 2: return game_mpvp;
      default: return null;
    }
  }
}
