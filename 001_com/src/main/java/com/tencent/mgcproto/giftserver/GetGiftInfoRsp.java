package com.tencent.mgcproto.giftserver;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * result 0 means icount and sgifturl are valid.
 */
public final class GetGiftInfoRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final Integer DEFAULT_ICOUNT = 0;
  public static final ByteString DEFAULT_SGIFTURL = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer icount;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString sgifturl;

  public GetGiftInfoRsp(Integer result, Integer icount, ByteString sgifturl) {
    this.result = result;
    this.icount = icount;
    this.sgifturl = sgifturl;
  }

  private GetGiftInfoRsp(Builder builder) {
    this(builder.result, builder.icount, builder.sgifturl);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGiftInfoRsp)) return false;
    GetGiftInfoRsp o = (GetGiftInfoRsp) other;
    return equals(result, o.result)
        && equals(icount, o.icount)
        && equals(sgifturl, o.sgifturl);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (icount != null ? icount.hashCode() : 0);
      result = result * 37 + (sgifturl != null ? sgifturl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGiftInfoRsp> {

    public Integer result;
    public Integer icount;
    public ByteString sgifturl;

    public Builder() {
    }

    public Builder(GetGiftInfoRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.icount = message.icount;
      this.sgifturl = message.sgifturl;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder icount(Integer icount) {
      this.icount = icount;
      return this;
    }

    public Builder sgifturl(ByteString sgifturl) {
      this.sgifturl = sgifturl;
      return this;
    }

    @Override
    public GetGiftInfoRsp build() {
      checkRequiredFields();
      return new GetGiftInfoRsp(this);
    }
  }
}
