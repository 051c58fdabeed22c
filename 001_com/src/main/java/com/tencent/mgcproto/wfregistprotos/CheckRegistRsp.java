package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * Immutable response message with three uint32 fields, result, exists and area_id, at tags 1 to 3.
 * It is built either with the public constructor or with a Builder whose build() passes through
 * the private constructor, which registers the builder with the base class after the fields are
 * set. Equality requires all three fields to match, and the cached hash folds them in tag order.
 */
public final class CheckRegistRsp
  extends Message
{
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_EXISTS = Integer.valueOf(0);
  public static final Integer DEFAULT_AREA_ID = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer exists;
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer area_id;
  
  public CheckRegistRsp(Integer result, Integer exists, Integer area_id)
  {
    this.result = result;
    this.exists = exists;
    this.area_id = area_id;
  }
  
  private CheckRegistRsp(Builder builder)
  {
    // Java requires this call to come first, so setBuilder runs only after all three fields are
    // assigned.
    this(builder.result, builder.exists, builder.area_id);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CheckRegistRsp)) {
      return false;
    }
    CheckRegistRsp rsp = (CheckRegistRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.exists, rsp.exists))
        && (equals(this.area_id, rsp.area_id));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    // Zero marks an uncomputed cache in the inherited hashCode field, so a hash that genuinely
    // equals 0 is recomputed each time.
    if (hash == 0)
    {
      // For example, result 0, exists 1 and area_id 3 give 0, then 0*37+1 = 1, then 1*37+3 = 40.
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.exists != null ? this.exists.hashCode() : 0);
      hash = hash * 37 + (this.area_id != null ? this.area_id.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<CheckRegistRsp>
  {
    public Integer result;
    public Integer exists;
    public Integer area_id;
    
    public Builder() {}
    
    public Builder(CheckRegistRsp rsp)
    {
      super(rsp);
      // When rsp is null, all three builder fields stay null.
      if (rsp != null)
      {
        this.result = rsp.result;
        this.exists = rsp.exists;
        this.area_id = rsp.area_id;
      }
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder exists(Integer exists)
    {
      this.exists = exists;
      return this;
    }
    
    public Builder area_id(Integer area_id)
    {
      this.area_id = area_id;
      return this;
    }
    
    public CheckRegistRsp build()
    {
      return new CheckRegistRsp(this);
    }
  }
}
