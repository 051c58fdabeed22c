/*
 * Wire enum of network types, numbered 0 for WIFI and then 1 to 4 for 2G through 5G. fromValue
 * maps each of these numbers back to its constant and returns null outside 0 to 4. ADAPTER handles
 * the protobuf encoding.
 */
package com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ENetType implements WireEnum {
  ENetType_WIFI(0),

  ENetType_2G(1),

  ENetType_3G(2),

  ENetType_4G(3),

  ENetType_5G(4);

  private final int value;

  ENetType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ENetType fromValue(int value) {
    switch (value) {
      case 0: return ENetType_WIFI;
      case 1: return ENetType_2G;
      case 2: return ENetType_3G;
      case 3: return ENetType_4G;
      case 4: return ENetType_5G;
      default: return null;
    }
  }

  public static final ProtoAdapter<ENetType> ADAPTER = ProtoAdapter.newEnumAdapter(ENetType.class);

  @Override
  public int getValue() {
    return value;
  }
}
