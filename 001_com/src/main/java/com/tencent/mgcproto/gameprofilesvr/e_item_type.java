package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.ProtoEnum;

/**
 * How a profile item's value is shown: as text, as an image url or as the user's face url.
 */
public enum e_item_type implements ProtoEnum {
  E_ITEM_TYPE_TEXT(1),
  E_ITEM_TYPE_IMG_URL(2),
  E_ITEM_TYPE_SYB_FACE_URL(3);

  private final int value;

  private e_item_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
