package com.tencent.mgcproto.picuploadsvr;

import com.squareup.wire1.ProtoEnum;

public enum pic_type implements ProtoEnum {
  PIC_TYPE_JPG(1),
  PIC_TYPE_PNG(2),
  PIC_TYPE_GIF(3);

  private final int value;

  private pic_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
