/*
 * Carries a reply that pairs an unsigned result code (tag 1) with a UserRecentPower message (tag
 * 2). The nested Builder collects both values, and build() passes it to the private constructor,
 * which calls the public one and then records the builder. build() runs no required-field check
 * because neither field is labelled REQUIRED. equals compares both fields, and hashCode combines
 * them with a multiplier of 37 and caches any nonzero result.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserRecentPowerRsp
  extends Message
{
  /**
   * This is only a published default: both constructors keep whatever value they receive, so the
   * field may be null.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2)
  public final UserRecentPower user_recent_power;
  
  public GetUserRecentPowerRsp(Integer result, UserRecentPower user_recent_power)
  {
    this.result = result;
    this.user_recent_power = user_recent_power;
  }
  
  private GetUserRecentPowerRsp(GetUserRecentPowerRsp.Builder builder)
  {
    this(builder.result, builder.user_recent_power);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetUserRecentPowerRsp)) {
      return false;
    }
    GetUserRecentPowerRsp rsp = (GetUserRecentPowerRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.user_recent_power, rsp.user_recent_power));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      // Example: result 2 with no user_recent_power gives 2*37 + 0 = 74, which is stored and
      // returned on later calls.
      hash = hash * 37 + (this.user_recent_power != null ? this.user_recent_power.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserRecentPowerRsp>
  {
    public Integer result;
    public UserRecentPower user_recent_power;
    
    public Builder() {}
    
    public Builder(GetUserRecentPowerRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.user_recent_power = rsp.user_recent_power;
      }
    }
    
    public GetUserRecentPowerRsp build()
    {
      return new GetUserRecentPowerRsp(this);
    }
    
    public GetUserRecentPowerRsp.Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public GetUserRecentPowerRsp.Builder user_recent_power(UserRecentPower user_recent_power)
    {
      this.user_recent_power = user_recent_power;
      return this;
    }
  }
}
