/*
 * Wire enum with one subcommand, SUBCMD_GET_CREDIT_SCORE, carried as wire value 1; ADAPTER writes
 * it through getValue.
 */
package com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameGameSafeProxySvrSubcmdTypes implements WireEnum {
  SUBCMD_GET_CREDIT_SCORE(1);

  public static final ProtoAdapter<EMwegameGameSafeProxySvrSubcmdTypes> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameGameSafeProxySvrSubcmdTypes.class);

  private final int value;

  private EMwegameGameSafeProxySvrSubcmdTypes(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EMwegameGameSafeProxySvrSubcmdTypes fromValue(int value) {
    // Only 1 maps to a constant; every other value yields null, which callers must handle.
    switch (value) {
      case 1: return SUBCMD_GET_CREDIT_SCORE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
