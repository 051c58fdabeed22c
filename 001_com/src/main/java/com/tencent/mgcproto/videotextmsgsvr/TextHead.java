package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * Head of a text message; the client sets and reads none of its fields.
 */
public final class TextHead extends Message {


  public TextHead() {
  }

  private TextHead(Builder builder) {
    this();
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TextHead)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<TextHead> {


    public Builder() {
    }

    public Builder(TextHead message) {
      super(message);
      if (message == null) return;
    }

    @Override
    public TextHead build() {
      return new TextHead(this);
    }
  }
}
