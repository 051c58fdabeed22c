/*
 * Immutable protobuf response carrying a REQUIRED SINT32 result, an optional byte-string errmsg,
 * and optional SINT32 total and left counts under tags 3 and 4. The nested Builder sets any of the
 * four, and build checks that result is present. The private constructor copies the values in tag
 * order and attaches the builder to the base Message. equals and hashCode cover result, errmsg,
 * total and left in that order.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 拉取秸秆数量响应
 */
public final class GetLeftStrawRsp
  extends Message
{
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  /**
   * DEFAULT_LEFT and DEFAULT_TOTAL are blank finals filled in the static block below, while
   * DEFAULT_ERRMSG and DEFAULT_RESULT are set inline.
   */
  public static final Integer DEFAULT_LEFT;
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_TOTAL;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  /**
   * left and total are both optional, so a response with only result set leaves them null rather
   * than zero.
   */
  @ProtoField(tag=4, type=Message.Datatype.SINT32)
  public final Integer left;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.SINT32)
  public final Integer result;
  @ProtoField(tag=3, type=Message.Datatype.SINT32)
  public final Integer total;

  static
  {
    DEFAULT_TOTAL = Integer.valueOf(0);
    DEFAULT_LEFT = Integer.valueOf(0);
  }

  private GetLeftStrawRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.total, builder.left);
    setBuilder(builder);
  }

  /**
   * Arguments follow tag order (result, errmsg, total, left), which differs from the field
   * declaration order above; swapping total and left still compiles, since both are Integer.
   */
  public GetLeftStrawRsp(Integer result, ByteString errmsg, Integer total, Integer left)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.total = total;
    this.left = left;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetLeftStrawRsp))
      return false;
    GetLeftStrawRsp rsp = (GetLeftStrawRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.errmsg, rsp.errmsg)) && (equals(this.total, rsp.total)) && (equals(this.left, rsp.left));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Result 0, no errmsg, total 5 and left 2 give ((0*37+0)*37+5)*37+2 = 187.
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.errmsg != null ? this.errmsg.hashCode() : 0);
      hash = hash * 37 + (this.total != null ? this.total.hashCode() : 0);
      hash = hash * 37 + (this.left != null ? this.left.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetLeftStrawRsp>
  {
    public ByteString errmsg;
    public Integer left;
    public Integer result;
    public Integer total;

    public Builder()
    {
    }

    public Builder(GetLeftStrawRsp rsp)
    {
      super(rsp);
      // A null source leaves all four fields null.
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.errmsg = rsp.errmsg;
      this.total = rsp.total;
      this.left = rsp.left;
    }

    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }

    public GetLeftStrawRsp build()
    {
      // Only result is REQUIRED, so total and left may stay unset when building.
      checkRequiredFields();
      return new GetLeftStrawRsp(this);
    }

    public Builder left(Integer left)
    {
      this.left = left;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder total(Integer total)
    {
      this.total = total;
      return this;
    }
  }
}
