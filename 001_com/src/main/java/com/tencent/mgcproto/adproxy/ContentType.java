package com.tencent.mgcproto.adproxy;

import com.squareup.wire1.ProtoEnum;

/**
 * What an ad slot opens: a plain image, a video, a live room or a topic.
 */
public enum ContentType implements ProtoEnum {
  AD_IMAGE(1),
  AD_VIDEO(2),
  AD_LIVE(3),
  AD_TOPIC(4);

  private final int value;

  private ContentType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
