package com.tencent.mgcproto.giftserver;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * Asks whether the account has a gift for a game: the syb id, its account type, the mobile os (1) and the channel.
 */
public final class GetGiftInfoReq extends Message {

  public static final ByteString DEFAULT_SSYBID = ByteString.EMPTY;
  public static final Integer DEFAULT_IACCOUNTTYPE = 0;
  public static final Integer DEFAULT_IMOBILEOS = 0;
  public static final Long DEFAULT_LSYBGAMEID = 0L;
  public static final Integer DEFAULT_ICHANNEL = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString ssybid;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer iaccounttype;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer imobileos;

  @ProtoField(tag = 4, type = Datatype.UINT64)
  public final Long lsybgameid;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer ichannel;

  public GetGiftInfoReq(ByteString ssybid, Integer iaccounttype, Integer imobileos, Long lsybgameid, Integer ichannel) {
    this.ssybid = ssybid;
    this.iaccounttype = iaccounttype;
    this.imobileos = imobileos;
    this.lsybgameid = lsybgameid;
    this.ichannel = ichannel;
  }

  private GetGiftInfoReq(Builder builder) {
    this(builder.ssybid, builder.iaccounttype, builder.imobileos, builder.lsybgameid, builder.ichannel);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGiftInfoReq)) return false;
    GetGiftInfoReq o = (GetGiftInfoReq) other;
    return equals(ssybid, o.ssybid)
        && equals(iaccounttype, o.iaccounttype)
        && equals(imobileos, o.imobileos)
        && equals(lsybgameid, o.lsybgameid)
        && equals(ichannel, o.ichannel);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (ssybid != null ? ssybid.hashCode() : 0);
      result = result * 37 + (iaccounttype != null ? iaccounttype.hashCode() : 0);
      result = result * 37 + (imobileos != null ? imobileos.hashCode() : 0);
      result = result * 37 + (lsybgameid != null ? lsybgameid.hashCode() : 0);
      result = result * 37 + (ichannel != null ? ichannel.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGiftInfoReq> {

    public ByteString ssybid;
    public Integer iaccounttype;
    public Integer imobileos;
    public Long lsybgameid;
    public Integer ichannel;

    public Builder() {
    }

    public Builder(GetGiftInfoReq message) {
      super(message);
      if (message == null) return;
      this.ssybid = message.ssybid;
      this.iaccounttype = message.iaccounttype;
      this.imobileos = message.imobileos;
      this.lsybgameid = message.lsybgameid;
      this.ichannel = message.ichannel;
    }

    public Builder ssybid(ByteString ssybid) {
      this.ssybid = ssybid;
      return this;
    }

    public Builder iaccounttype(Integer iaccounttype) {
      this.iaccounttype = iaccounttype;
      return this;
    }

    public Builder imobileos(Integer imobileos) {
      this.imobileos = imobileos;
      return this;
    }

    public Builder lsybgameid(Long lsybgameid) {
      this.lsybgameid = lsybgameid;
      return this;
    }

    public Builder ichannel(Integer ichannel) {
      this.ichannel = ichannel;
      return this;
    }

    @Override
    public GetGiftInfoReq build() {
      return new GetGiftInfoReq(this);
    }
  }
}
