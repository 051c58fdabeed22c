package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetAdsReq extends Message {

  public static final String DEFAULT_SYB_ID = "";
  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
  public static final Integer DEFAULT_OS_TYPE = 0;
  public static final Long DEFAULT_GAME_ID = 0L;
  public static final Integer DEFAULT_CHANNEL = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String syb_id;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer account_type;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer os_type;

  @ProtoField(tag = 4, type = Datatype.UINT64)
  public final Long game_id;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer channel;

  public GetAdsReq(String syb_id, Integer account_type, Integer os_type, Long game_id, Integer channel) {
    this.syb_id = syb_id;
    this.account_type = account_type;
    this.os_type = os_type;
    this.game_id = game_id;
    this.channel = channel;
  }

  private GetAdsReq(Builder builder) {
    this(builder.syb_id, builder.account_type, builder.os_type, builder.game_id, builder.channel);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAdsReq)) return false;
    GetAdsReq o = (GetAdsReq) other;
    return equals(syb_id, o.syb_id)
        && equals(account_type, o.account_type)
        && equals(os_type, o.os_type)
        && equals(game_id, o.game_id)
        && equals(channel, o.channel);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (syb_id != null ? syb_id.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetAdsReq> {

    public String syb_id;
    public Integer account_type;
    public Integer os_type;
    public Long game_id;
    public Integer channel;

    public Builder() {
    }

    public Builder(GetAdsReq message) {
      super(message);
      if (message == null) return;
      this.syb_id = message.syb_id;
      this.account_type = message.account_type;
      this.os_type = message.os_type;
      this.game_id = message.game_id;
      this.channel = message.channel;
    }

    public Builder syb_id(String syb_id) {
      this.syb_id = syb_id;
      return this;
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder os_type(Integer os_type) {
      this.os_type = os_type;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder channel(Integer channel) {
      this.channel = channel;
      return this;
    }

    @Override
    public GetAdsReq build() {
      return new GetAdsReq(this);
    }
  }
}
