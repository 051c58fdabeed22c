/*
 * Defines a command-type enum with a single constant whose wire number is 24640, plus a Wire
 * adapter that encodes it as that number.
 */
package com.tencent.protocol.base_config_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
  CMD_BASE_CONFIG_SVR(24640);

  public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);

  private final int value;

  cmd_types(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number other than 24640 gives null rather than throwing.
   */
  public static cmd_types fromValue(int value) {
    switch (value) {
      case 24640: return CMD_BASE_CONFIG_SVR;
      default: return null;
    }
  }
}
