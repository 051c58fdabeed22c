/*
 * Defines the single command code as a Wire protobuf enum whose wire number is the constructor
 * argument, not the ordinal; fromValue maps a wire number back and returns null for any other
 * number.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
  CMD_GAME_RELATE_SVR(24589);

  public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);

  private final int value;

  cmd_types(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static cmd_types fromValue(int value) {
    switch (value) {
      case 24589: return CMD_GAME_RELATE_SVR;
      default: return null;
    }
  }
}
