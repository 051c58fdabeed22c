package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class MsgBody extends Message {


  @ProtoField(tag = 1)
  public final MsgText Text;

  public MsgBody(MsgText Text) {
    this.Text = Text;
  }

  private MsgBody(Builder builder) {
    this(builder.Text);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MsgBody)) return false;
    MsgBody o = (MsgBody) other;
    return equals(Text, o.Text);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Text != null ? Text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MsgBody> {

    public MsgText Text;

    public Builder() {
    }

    public Builder(MsgBody message) {
      super(message);
      if (message == null) return;
      this.Text = message.Text;
    }

    public Builder Text(MsgText Text) {
      this.Text = Text;
      return this;
    }

    @Override
    public MsgBody build() {
      return new MsgBody(this);
    }
  }
}
