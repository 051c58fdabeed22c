package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class MsgInfo extends Message {


  @ProtoField(tag = 1)
  public final MsgHead Head;

  @ProtoField(tag = 2)
  public final MsgBody NewMsgBody;

  public MsgInfo(MsgHead Head, MsgBody NewMsgBody) {
    this.Head = Head;
    this.NewMsgBody = NewMsgBody;
  }

  private MsgInfo(Builder builder) {
    this(builder.Head, builder.NewMsgBody);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MsgInfo)) return false;
    MsgInfo o = (MsgInfo) other;
    return equals(Head, o.Head)
        && equals(NewMsgBody, o.NewMsgBody);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Head != null ? Head.hashCode() : 0);
      result = result * 37 + (NewMsgBody != null ? NewMsgBody.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MsgInfo> {

    public MsgHead Head;
    public MsgBody NewMsgBody;

    public Builder() {
    }

    public Builder(MsgInfo message) {
      super(message);
      if (message == null) return;
      this.Head = message.Head;
      this.NewMsgBody = message.NewMsgBody;
    }

    public Builder Head(MsgHead Head) {
      this.Head = Head;
      return this;
    }

    public Builder NewMsgBody(MsgBody NewMsgBody) {
      this.NewMsgBody = NewMsgBody;
      return this;
    }

    @Override
    public MsgInfo build() {
      return new MsgInfo(this);
    }
  }
}
