/*
 * Immutable protobuf response holding a REQUIRED SINT32 result and an optional byte-string errmsg.
 * The nested Builder gathers both values, and build checks that result is set. The private
 * constructor then copies the values and attaches the builder to the base Message; equals and
 * hashCode use result, then errmsg.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 领取体力响应
 */
public final class DrawPhysicalRsp
  extends Message
{
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  /**
   * errmsg is raw BYTES rather than a string, so turning it into text is left to whoever reads it.
   */
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.SINT32)
  public final Integer result;

  private DrawPhysicalRsp(Builder builder)
  {
    this(builder.result, builder.errmsg);
    setBuilder(builder);
  }

  /**
   * Arguments follow tag order (result, then errmsg) and are stored without any required-field
   * check.
   */
  public DrawPhysicalRsp(Integer result, ByteString errmsg)
  {
    this.result = result;
    this.errmsg = errmsg;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof DrawPhysicalRsp))
      return false;
    DrawPhysicalRsp rsp = (DrawPhysicalRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.errmsg, rsp.errmsg));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Result 2 with no errmsg hashes to 2*37+0 = 74, while result 0 with no errmsg yields 0,
      // which the cache check above treats as not yet computed.
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.errmsg != null ? this.errmsg.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<DrawPhysicalRsp>
  {
    public ByteString errmsg;
    public Integer result;

    public Builder()
    {
    }

    public Builder(DrawPhysicalRsp rsp)
    {
      super(rsp);
      // A null source leaves both fields null, as the no-argument builder does.
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.errmsg = rsp.errmsg;
    }

    public DrawPhysicalRsp build()
    {
      // result is REQUIRED, so a builder without it does not produce a response.
      checkRequiredFields();
      return new DrawPhysicalRsp(this);
    }

    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
