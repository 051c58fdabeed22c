/*
 * Wire enum for two error codes, each mapped to a fixed protobuf integer through getValue.
 */
package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ErrorCode implements WireEnum {
  ErrorCode_UnsupportGame(1),

  ErrorCode_UnsupportAccountType(2);

  public static final ProtoAdapter<ErrorCode> ADAPTER = ProtoAdapter.newEnumAdapter(ErrorCode.class);

  private final int value;

  ErrorCode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Reverse lookup from the wire number; any other number, such as 0 or 3, returns null.
   */
  public static ErrorCode fromValue(int value) {
    switch (value) {
      case 1: return ErrorCode_UnsupportGame;
      case 2: return ErrorCode_UnsupportAccountType;
      default: return null;
    }
  }
}
