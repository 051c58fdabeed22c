/*
 * Wire enum for the protocol's command type; its single constant CMD_uploadsvr carries wire value
 * 20498.
 */
package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
  CMD_uploadsvr(20498);

  public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);

  private final int value;

  private cmd_types(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null for any value other than 20498, so callers must handle a missing constant.
   */
  public static cmd_types fromValue(int value) {
    switch (value) {
      case 20498: return CMD_uploadsvr;
      default: return null;
    }
  }
}
