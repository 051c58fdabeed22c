/*
 * Wire enum of two proxy result codes, Ok as 0 and NoData as 202, which ADAPTER reads and writes
 * through getValue.
 */
package com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameGameSafeProxySvrRet implements WireEnum {
  EMwegameGameSafeProxySvrRet_Ok(0),

  EMwegameGameSafeProxySvrRet_NoData(202);

  public static final ProtoAdapter<EMwegameGameSafeProxySvrRet> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameGameSafeProxySvrRet.class);

  private final int value;

  private EMwegameGameSafeProxySvrRet(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EMwegameGameSafeProxySvrRet fromValue(int value) {
    // Any code other than 0 or 202 yields null rather than an exception, so callers must check for
    // it.
    switch (value) {
      case 0: return EMwegameGameSafeProxySvrRet_Ok;
      case 202: return EMwegameGameSafeProxySvrRet_NoData;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
