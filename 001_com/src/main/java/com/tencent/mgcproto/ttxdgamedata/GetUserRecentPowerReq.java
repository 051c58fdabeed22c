/*
 * Wraps one UserIDs message, marked required under tag 1, as a request, built either through the
 * public constructor or through the Builder and build(). equals and hashCode depend on user_id
 * alone, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserRecentPowerReq
  extends Message
{
  @ProtoField(label=Message.Label.REQUIRED, tag=1)
  public final UserIDs user_id;
  
  public GetUserRecentPowerReq(UserIDs user_id)
  {
    this.user_id = user_id;
  }
  
  private GetUserRecentPowerReq(GetUserRecentPowerReq.Builder builder)
  {
    this(builder.user_id);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetUserRecentPowerReq)) {
      return false;
    }
    return equals(this.user_id, ((GetUserRecentPowerReq)other).user_id);
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // A null user_id hashes to 0, which leaves the cache unset, so this branch runs again on
      // each call.
      hash = this.user_id != null ? this.user_id.hashCode() : 0;
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserRecentPowerReq>
  {
    public UserIDs user_id;
    
    public Builder() {}
    
    public Builder(GetUserRecentPowerReq req)
    {
      super(req);
      if (req != null) {
        this.user_id = req.user_id;
      }
    }
    
    public GetUserRecentPowerReq build()
    {
      // Only the builder path checks required fields before construction. The public constructor
      // accepts user_id as given, including null.
      checkRequiredFields();
      return new GetUserRecentPowerReq(this);
    }
    
    public GetUserRecentPowerReq.Builder user_id(UserIDs user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
