/*
 * Carries the request for a user's cost data as a message with a single required UserIDs field.
 * The field is set through the Builder, checked in build() and stored by the private constructor.
 * equals and hashCode depend only on that field.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCostedDataReq extends Message
{

  @ProtoField(tag=1, label=Message.Label.REQUIRED)
  public final UserIDs user_id;

  public GetCostedDataReq(UserIDs user_id)
  {
    this.user_id = user_id;
  }

  private GetCostedDataReq(Builder builder)
  {
    this(builder.user_id);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetCostedDataReq))
      return false;
    return equals(this.user_id, ((GetCostedDataReq)other).user_id);
  }

  public int hashCode()
  {
    // The cached hash is simply user_id's hash. When user_id is null the result is 0, which is
    // also the "not computed" marker, so the value is recomputed on every call.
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

  public static final class Builder extends Message.Builder<GetCostedDataReq>
  {
    public UserIDs user_id;

    public Builder()
    {
    }

    public Builder(GetCostedDataReq message)
    {
      super(message);
      if (message == null)
        return;
      this.user_id = message.user_id;
    }

    public GetCostedDataReq build()
    {
      // Fails the build when user_id, the only field and a required one, is unset.
      checkRequiredFields();
      return new GetCostedDataReq(this);
    }

    public Builder user_id(UserIDs user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
