/*
 * Wire enum of platform types with codes 0x012d, 0x012e and 0x012f (301 to 303 in decimal).
 * fromValue returns null for any other code, and ADAPTER encodes the constants as protobuf enum
 * values.
 */
package com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EPlatType implements WireEnum {
  EPlatType_Android(0x012d),

  EPlatType_IOS(0x012e),

  EPlatType_WEB(0x012f);

  private final int value;

  EPlatType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EPlatType fromValue(int value) {
    switch (value) {
      case 0x012d: return EPlatType_Android;
      case 0x012e: return EPlatType_IOS;
      case 0x012f: return EPlatType_WEB;
      default: return null;
    }
  }

  public static final ProtoAdapter<EPlatType> ADAPTER = ProtoAdapter.newEnumAdapter(EPlatType.class);

  @Override
  public int getValue() {
    return value;
  }
}
