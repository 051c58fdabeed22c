/*
 * Defines an inner subcommand enum with a single constant whose wire number is 1, plus a Wire
 * adapter that encodes it as that number.
 */
package com.tencent.protocol.base_config_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum inner_subcmd_types implements WireEnum {
  SUBCMD_SELF_LOAD_IOS_REVIEW_SWITCH(1);

  public static final ProtoAdapter<inner_subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(inner_subcmd_types.class);

  private final int value;

  inner_subcmd_types(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Maps a wire number back to its constant; any number other than 1 gives null rather than
   * throwing.
   */
  public static inner_subcmd_types fromValue(int value) {
    switch (value) {
      case 1: return SUBCMD_SELF_LOAD_IOS_REVIEW_SWITCH;
      default: return null;
    }
  }
}
