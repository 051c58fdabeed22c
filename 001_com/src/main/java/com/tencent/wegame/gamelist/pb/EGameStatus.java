/*
 * Holds a single status entry with code 0. fromValue maps 0 back to it and returns null for every
 * other code, so callers must handle null.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EGameStatus implements WireEnum {
  e_online(0);

  public static final ProtoAdapter<EGameStatus> ADAPTER = ProtoAdapter.newEnumAdapter(EGameStatus.class);

  private final int value;

  EGameStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static EGameStatus fromValue(int value) {
    switch (value) {
      case 0: return e_online;
      default: return null;
    }
  }
}
