/*
 * Immutable request message holding a single uint32 season_id at tag 1. It is built directly or
 * through a Builder whose build() routes through the private constructor, which also registers the
 * builder with the base class.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetRegistNumReq
  extends Message
{
  public static final Integer DEFAULT_SEASON_ID = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer season_id;
  
  public GetRegistNumReq(Integer season_id)
  {
    this.season_id = season_id;
  }
  
  private GetRegistNumReq(Builder builder)
  {
    this(builder.season_id);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetRegistNumReq)) {
      return false;
    }
    // Equality rests on season_id alone, so two requests for the same season are equal.
    return equals(this.season_id, ((GetRegistNumReq)other).season_id);
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // With one field there is no 37 multiplier, so the hash is season_id's own value, for
      // example 7 for season 7, or 0 when it is unset. A 0 result is never treated as cached, so
      // it is recomputed on each call.
      hash = this.season_id != null ? this.season_id.hashCode() : 0;
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetRegistNumReq>
  {
    public Integer season_id;
    
    public Builder() {}
    
    public Builder(GetRegistNumReq req)
    {
      super(req);
      // A null req leaves season_id null.
      if (req != null) {
        this.season_id = req.season_id;
      }
    }
    
    public Builder season_id(Integer season_id)
    {
      this.season_id = season_id;
      return this;
    }
    
    public GetRegistNumReq build()
    {
      return new GetRegistNumReq(this);
    }
  }
}
