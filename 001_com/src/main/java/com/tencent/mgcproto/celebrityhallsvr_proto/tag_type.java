package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.ProtoEnum;

/**
 * TAG_USER marks a tag the user added; TAG_MIX asks for all kinds of tags.
 */
public enum tag_type implements ProtoEnum {
  TAG_MIX(0),
  TAG_USER(1);

  private final int value;

  private tag_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
