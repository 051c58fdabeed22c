package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * subcmd 1 carries a public_chatmsg_req.
 */
public final class ChatMsgProto extends Message {

  public static final Integer DEFAULT_SUBCMD = 0;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer subcmd;

  @ProtoField(tag = 2)
  public final PublicChatMsgReq public_chatmsg_req;

  public ChatMsgProto(Integer subcmd, PublicChatMsgReq public_chatmsg_req) {
    this.subcmd = subcmd;
    this.public_chatmsg_req = public_chatmsg_req;
  }

  private ChatMsgProto(Builder builder) {
    this(builder.subcmd, builder.public_chatmsg_req);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatMsgProto)) return false;
    ChatMsgProto o = (ChatMsgProto) other;
    return equals(subcmd, o.subcmd)
        && equals(public_chatmsg_req, o.public_chatmsg_req);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (subcmd != null ? subcmd.hashCode() : 0);
      result = result * 37 + (public_chatmsg_req != null ? public_chatmsg_req.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatMsgProto> {

    public Integer subcmd;
    public PublicChatMsgReq public_chatmsg_req;

    public Builder() {
    }

    public Builder(ChatMsgProto message) {
      super(message);
      if (message == null) return;
      this.subcmd = message.subcmd;
      this.public_chatmsg_req = message.public_chatmsg_req;
    }

    public Builder subcmd(Integer subcmd) {
      this.subcmd = subcmd;
      return this;
    }

    public Builder public_chatmsg_req(PublicChatMsgReq public_chatmsg_req) {
      this.public_chatmsg_req = public_chatmsg_req;
      return this;
    }

    @Override
    public ChatMsgProto build() {
      return new ChatMsgProto(this);
    }
  }
}
