/*
 * Defines an inner command-type enum with a single constant whose wire number is 65533, plus a
 * Wire adapter that encodes it as that number.
 */
package com.tencent.protocol.base_config_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum inner_cmd_types implements WireEnum {
  CMD_SELF(65533);

  public static final ProtoAdapter<inner_cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(inner_cmd_types.class);

  private final int value;

  inner_cmd_types(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number other than 65533 gives null rather than throwing.
   */
  public static inner_cmd_types fromValue(int value) {
    switch (value) {
      case 65533: return CMD_SELF;
      default: return null;
    }
  }
}
