/*
 * Defines a subcommand enum with two constants numbered 1 and 2, plus a Wire adapter that encodes
 * each as its number.
 */
package com.tencent.protocol.base_config_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum subcmd_types implements WireEnum {
  SUBCMD_START(1),

  SUBCMD_SEND_CHATROOM_MSG_TEST(2);

  public static final ProtoAdapter<subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types.class);

  private final int value;

  subcmd_types(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Maps a wire number back to its constant; any number other than 1 or 2 gives null rather than
   * throwing.
   */
  public static subcmd_types fromValue(int value) {
    switch (value) {
      case 1: return SUBCMD_START;
      case 2: return SUBCMD_SEND_CHATROOM_MSG_TEST;
      default: return null;
    }
  }
}
