package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * random carries the sender's sequence number, so the sender can match its own message.
 */
public final class MsgHead extends Message {

  public static final Integer DEFAULT_RANDOM = 0;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer random;

  public MsgHead(Integer random) {
    this.random = random;
  }

  private MsgHead(Builder builder) {
    this(builder.random);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MsgHead)) return false;
    MsgHead o = (MsgHead) other;
    return equals(random, o.random);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (random != null ? random.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MsgHead> {

    public Integer random;

    public Builder() {
    }

    public Builder(MsgHead message) {
      super(message);
      if (message == null) return;
      this.random = message.random;
    }

    public Builder random(Integer random) {
      this.random = random;
      return this;
    }

    @Override
    public MsgHead build() {
      return new MsgHead(this);
    }
  }
}
