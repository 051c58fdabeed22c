/*
 * Defines an error-code enum with a single constant whose wire number is 0, plus a Wire adapter
 * that encodes it as that number.
 */
package com.tencent.protocol.base_config_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum error_codes implements WireEnum {
  ERROR_CODE_OK(0);

  public static final ProtoAdapter<error_codes> ADAPTER = ProtoAdapter.newEnumAdapter(error_codes.class);

  private final int value;

  error_codes(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number other than 0 gives null rather than throwing.
   */
  public static error_codes fromValue(int value) {
    switch (value) {
      case 0: return ERROR_CODE_OK;
      default: return null;
    }
  }
}
