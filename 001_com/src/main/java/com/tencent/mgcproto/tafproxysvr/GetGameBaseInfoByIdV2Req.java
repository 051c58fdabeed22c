package com.tencent.mgcproto.tafproxysvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetGameBaseInfoByIdV2Req extends Message {

  public static final Long DEFAULT_GAMEID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long gameid;

  public GetGameBaseInfoByIdV2Req(Long gameid) {
    this.gameid = gameid;
  }

  private GetGameBaseInfoByIdV2Req(Builder builder) {
    this(builder.gameid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameBaseInfoByIdV2Req)) return false;
    GetGameBaseInfoByIdV2Req o = (GetGameBaseInfoByIdV2Req) other;
    return equals(gameid, o.gameid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (gameid != null ? gameid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGameBaseInfoByIdV2Req> {

    public Long gameid;

    public Builder() {
    }

    public Builder(GetGameBaseInfoByIdV2Req message) {
      super(message);
      if (message == null) return;
      this.gameid = message.gameid;
    }

    public Builder gameid(Long gameid) {
      this.gameid = gameid;
      return this;
    }

    @Override
    public GetGameBaseInfoByIdV2Req build() {
      checkRequiredFields();
      return new GetGameBaseInfoByIdV2Req(this);
    }
  }
}
