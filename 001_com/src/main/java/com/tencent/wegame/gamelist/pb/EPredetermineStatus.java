/*
 * Lists four predetermine states coded 0 to 3. getValue gives the code, and fromValue maps a code
 * back, returning null outside 0 to 3, so an unlisted code comes back as null.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EPredetermineStatus implements WireEnum {
  e_not_pre(0),

  e_pre(1),

  e_full(2),

  e_expire(3);

  public static final ProtoAdapter<EPredetermineStatus> ADAPTER = ProtoAdapter.newEnumAdapter(EPredetermineStatus.class);

  private final int value;

  EPredetermineStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static EPredetermineStatus fromValue(int value) {
    switch (value) {
      case 0: return e_not_pre;
      case 1: return e_pre;
      case 2: return e_full;
      case 3: return e_expire;
      default: return null;
    }
  }
}
