/*
 * Wire enum with one command constant whose wire value is 24588. ADAPTER encodes it through
 * getValue, and fromValue maps 24588 back to the constant and every other value to null.
 */
package com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameGameSafeProxySvrCmdTypes implements WireEnum {
  CMD_MWEGAME_GAMESAFE_PROXY_SVR(24588);

  public static final ProtoAdapter<EMwegameGameSafeProxySvrCmdTypes> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameGameSafeProxySvrCmdTypes.class);

  private final int value;

  private EMwegameGameSafeProxySvrCmdTypes(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EMwegameGameSafeProxySvrCmdTypes fromValue(int value) {
    // Callers must handle null for unrecognized values.
    switch (value) {
      case 24588: return CMD_MWEGAME_GAMESAFE_PROXY_SVR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
