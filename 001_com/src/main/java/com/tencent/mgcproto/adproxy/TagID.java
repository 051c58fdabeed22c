package com.tencent.mgcproto.adproxy;

import com.squareup.wire1.ProtoEnum;

/**
 * Corner tag shown on an ad.
 */
public enum TagID implements ProtoEnum {
  AD_TAG_NEW(1),
  AD_TAG_HOT(2),
  AD_TAG_HOT_HIT(3);

  private final int value;

  private TagID(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
