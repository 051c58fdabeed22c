/*
 * Immutable response message with two uint32 fields, result at tag 1 and gif_release at tag 2,
 * built either directly or through its Builder. build() passes through the private constructor,
 * which copies the builder's fields and then registers the builder with the base class. equals and
 * hashCode compare and combine only these two fields.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckActivityGifRsp
  extends Message
{
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_GIF_RELEASE = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer gif_release;
  
  public CheckActivityGifRsp(Integer result, Integer gif_release)
  {
    this.result = result;
    this.gif_release = gif_release;
  }
  
  private CheckActivityGifRsp(Builder builder)
  {
    this(builder.result, builder.gif_release);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CheckActivityGifRsp)) {
      return false;
    }
    CheckActivityGifRsp rsp = (CheckActivityGifRsp)other;
    // Both fields must match, and result is checked first, so gif_release is compared only when
    // result agrees.
    return (equals(this.result, rsp.result)) && (equals(this.gif_release, rsp.gif_release));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // An Integer hashes to its own value, so result 2 and gif_release 1 give 2*37+1 = 75, and a
      // null field adds 0. The product wraps around the int range without error.
      hash = (this.result != null ? this.result.hashCode() : 0) * 37
          + (this.gif_release != null ? this.gif_release.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<CheckActivityGifRsp>
  {
    public Integer result;
    public Integer gif_release;
    
    public Builder() {}
    
    public Builder(CheckActivityGifRsp rsp)
    {
      super(rsp);
      // With a null rsp the builder starts empty, matching Builder().
      if (rsp != null)
      {
        this.result = rsp.result;
        this.gif_release = rsp.gif_release;
      }
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder gif_release(Integer gif_release)
    {
      this.gif_release = gif_release;
      return this;
    }
    
    /**
     * No field is required here, so any field left unset stays null in the built message.
     */
    public CheckActivityGifRsp build()
    {
      return new CheckActivityGifRsp(this);
    }
  }
}
