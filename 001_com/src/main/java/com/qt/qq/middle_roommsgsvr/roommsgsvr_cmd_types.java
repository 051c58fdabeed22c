/*
 * Command-number enum with a single constant, converted to and from its wire number.
 */
package com.qt.qq.middle_roommsgsvr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 房间消息服务命令字
 */
public enum roommsgsvr_cmd_types implements WireEnum {
  CMD_MIDDLE_ROOMMSGSVR(36879);

  public static final ProtoAdapter<roommsgsvr_cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(roommsgsvr_cmd_types.class);

  private final int value;

  roommsgsvr_cmd_types(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  /**
   * Only the exact number of the single constant maps to it; every other input returns null.
   */
  public static roommsgsvr_cmd_types fromValue(int value) {
    switch (value) {
      case 36879: return CMD_MIDDLE_ROOMMSGSVR;
      default: return null;
    }
  }
}
