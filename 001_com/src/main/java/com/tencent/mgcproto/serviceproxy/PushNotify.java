package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * Pushed messages; each body is an encoded ExpressMsg.
 */
public final class PushNotify extends Message {

  public static final List<ByteString> DEFAULT_BODY = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REPEATED)
  public final List<ByteString> body;

  public PushNotify(List<ByteString> body) {
    this.body = immutableCopyOf(body);
  }

  private PushNotify(Builder builder) {
    this(builder.body);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushNotify)) return false;
    PushNotify o = (PushNotify) other;
    return equals(body, o.body);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (body != null ? body.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PushNotify> {

    public List<ByteString> body;

    public Builder() {
    }

    public Builder(PushNotify message) {
      super(message);
      if (message == null) return;
      this.body = copyOf(message.body);
    }

    public Builder body(List<ByteString> body) {
      this.body = checkForNulls(body);
      return this;
    }

    @Override
    public PushNotify build() {
      return new PushNotify(this);
    }
  }
}
