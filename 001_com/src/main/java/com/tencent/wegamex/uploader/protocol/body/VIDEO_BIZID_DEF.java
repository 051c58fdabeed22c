package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VIDEO_BIZID_DEF
    implements WireEnum {
  VIDEO_BIZID_WEGAMEAPP_TOPIC(1);

  public static final ProtoAdapter<VIDEO_BIZID_DEF> ADAPTER = ProtoAdapter.newEnumAdapter(VIDEO_BIZID_DEF.class);

  private final int value;

  private VIDEO_BIZID_DEF(int value) {
    this.value = value;
  }

  /**
   * @return the constant for {@code value} or null if it has no constant definition.
   */
  public static VIDEO_BIZID_DEF fromValue(int value) {
    // Unknown numbers give null instead of throwing. Callers and the enum adapter must handle that
    // case.
    switch (value) {
      case 1: return VIDEO_BIZID_WEGAMEAPP_TOPIC;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
