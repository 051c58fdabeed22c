/*
 * Lists three error codes, 100 to 102, for the Wire runtime. getValue gives an entry's code, and
 * fromValue maps a code back to its entry, returning null for any other number.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EGameError implements WireEnum {
  e_err_nodata(100),

  e_err_pre_time_expire(101),

  e_err_pre_limit(102);

  public static final ProtoAdapter<EGameError> ADAPTER = ProtoAdapter.newEnumAdapter(EGameError.class);

  private final int value;

  EGameError(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static EGameError fromValue(int value) {
    switch (value) {
      case 100: return e_err_nodata;
      case 101: return e_err_pre_time_expire;
      case 102: return e_err_pre_limit;
      default: return null;
    }
  }
}
