/*
 * Carries the request for a player's own profile data as a message with one required UserIDs
 * field. The Builder collects the field, build() checks it, and the private constructor stores it.
 * equals and hashCode look only at user_id.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetPlayerSelfInfoReq extends Message
{

  @ProtoField(tag=1, label=Message.Label.REQUIRED)
  public final UserIDs user_id;

  public GetPlayerSelfInfoReq(UserIDs user_id)
  {
    this.user_id = user_id;
  }

  private GetPlayerSelfInfoReq(Builder builder)
  {
    this(builder.user_id);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetPlayerSelfInfoReq))
      return false;
    return equals(this.user_id, ((GetPlayerSelfInfoReq)other).user_id);
  }

  public int hashCode()
  {
    // The hash is user_id's hash alone; a null user_id gives 0, which also marks the cache as
    // empty, so it is recomputed on every call.
    int i = this.hashCode;
    int j = 0;
    if (i == 0)
    {
      if (this.user_id != null)
        j = this.user_id.hashCode();
      this.hashCode = j;
      i = this.hashCode;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<GetPlayerSelfInfoReq>
  {
    public UserIDs user_id;

    public Builder()
    {
    }

    public Builder(GetPlayerSelfInfoReq message)
    {
      super(message);
      if (message == null)
        return;
      this.user_id = message.user_id;
    }

    public GetPlayerSelfInfoReq build()
    {
      // Rejects a builder whose required user_id was never set.
      checkRequiredFields();
      return new GetPlayerSelfInfoReq(this);
    }

    public Builder user_id(UserIDs user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
