/*
 * Lists two platform entries with codes 1001 and 1002. getValue gives the code, and fromValue
 * reverses it, returning null for any code not listed here.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EGamePlat implements WireEnum {
  e_android(1001),

  e_ios(1002);

  public static final ProtoAdapter<EGamePlat> ADAPTER = ProtoAdapter.newEnumAdapter(EGamePlat.class);

  private final int value;

  EGamePlat(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static EGamePlat fromValue(int value) {
    switch (value) {
      case 1001: return e_android;
      case 1002: return e_ios;
      default: return null;
    }
  }
}
