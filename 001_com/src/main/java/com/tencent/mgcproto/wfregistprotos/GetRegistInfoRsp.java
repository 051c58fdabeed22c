/*
 * Immutable response message pairing a uint32 result at tag 1 with one nested RegistInfo message
 * at tag 2, which has no Datatype given in its annotation. It is built directly or through a
 * Builder whose build() routes through the private constructor, which registers the builder with
 * the base class. equals compares both fields, and hashCode combines them into a cached value.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetRegistInfoRsp
  extends Message
{
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2)
  public final RegistInfo regiest_info;
  
  public GetRegistInfoRsp(Integer result, RegistInfo regiest_info)
  {
    this.result = result;
    this.regiest_info = regiest_info;
  }
  
  private GetRegistInfoRsp(Builder builder)
  {
    this(builder.result, builder.regiest_info);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetRegistInfoRsp)) {
      return false;
    }
    GetRegistInfoRsp rsp = (GetRegistInfoRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.regiest_info, rsp.regiest_info));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // A missing nested message adds 0 here, unlike the list fields elsewhere that add 1. So
      // result 3 with no regiest_info hashes to 111, and RegistInfo's own hash is added when it is
      // present.
      hash = (this.result != null ? this.result.hashCode() : 0) * 37
          + (this.regiest_info != null ? this.regiest_info.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetRegistInfoRsp>
  {
    public Integer result;
    public RegistInfo regiest_info;
    
    public Builder() {}
    
    public Builder(GetRegistInfoRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        // The nested RegistInfo reference is taken over as it is, and with a null rsp both fields
        // stay null.
        this.regiest_info = rsp.regiest_info;
      }
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder regiest_info(RegistInfo regiest_info)
    {
      this.regiest_info = regiest_info;
      return this;
    }
    
    public GetRegistInfoRsp build()
    {
      return new GetRegistInfoRsp(this);
    }
  }
}
