/*
 * Immutable request message carrying a uid string at tag 1 and a uint32 query_type at tag 2, built
 * on the wire1 Message base class. Callers either use the public constructor or fill a Builder and
 * call build(). build() goes through the private constructor, which also hands the builder to the
 * base class. Equality and hashing look only at the two tagged fields.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckActivityGifReq
  extends Message
{
  public static final String DEFAULT_UID = "";
  public static final Integer DEFAULT_QUERY_TYPE = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String uid;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer query_type;
  
  public CheckActivityGifReq(String uid, Integer query_type)
  {
    this.uid = uid;
    this.query_type = query_type;
  }
  
  private CheckActivityGifReq(Builder builder)
  {
    // Java requires the this(...) call to come first, so the builder is registered with the base
    // class only after both fields are set.
    this(builder.uid, builder.query_type);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CheckActivityGifReq)) {
      return false;
    }
    CheckActivityGifReq req = (CheckActivityGifReq)other;
    return (equals(this.uid, req.uid)) && (equals(this.query_type, req.query_type));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on each call.
    if (hash == 0)
    {
      // A null field counts as 0, so uid null and query_type 5 give 0*37+5 = 5.
      hash = (this.uid != null ? this.uid.hashCode() : 0) * 37
          + (this.query_type != null ? this.query_type.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<CheckActivityGifReq>
  {
    public String uid;
    public Integer query_type;
    
    public Builder() {}
    
    public Builder(CheckActivityGifReq req)
    {
      super(req);
      // A null source leaves both fields null, the same as the no-argument constructor.
      if (req != null)
      {
        this.uid = req.uid;
        this.query_type = req.query_type;
      }
    }
    
    public Builder uid(String uid)
    {
      this.uid = uid;
      return this;
    }
    
    public Builder query_type(Integer query_type)
    {
      this.query_type = query_type;
      return this;
    }
    
    public CheckActivityGifReq build()
    {
      return new CheckActivityGifReq(this);
    }
  }
}
