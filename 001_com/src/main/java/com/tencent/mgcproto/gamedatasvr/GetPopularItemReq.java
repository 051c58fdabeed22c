/*
 * Carries a popular-item request as a message made of a required UserIDs and a repeated list of
 * INT32 item types. Builder setters collect the values, build() checks that user_id is present,
 * and the private constructor stores both. equals and hashCode cover both fields, and the hash is
 * cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetPopularItemReq extends Message
{
  /**
   * Proto default for item_type; the constructor does not substitute it for a missing list.
   */
  public static final List<Integer> DEFAULT_ITEM_TYPE = Collections.emptyList();

  @ProtoField(tag=1, label=Message.Label.REQUIRED)
  public final UserIDs user_id;

  /**
   * Only user_id is required, so a request with no item types still builds.
   */
  @ProtoField(type=Message.Datatype.INT32, tag=2, label=Message.Label.REPEATED)
  public final List<Integer> item_type;

  public GetPopularItemReq(UserIDs user_id, List<Integer> list)
  {
    this.user_id = user_id;
    this.item_type = immutableCopyOf(list);
  }

  private GetPopularItemReq(Builder builder)
  {
    this(builder.user_id, builder.item_type);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetPopularItemReq))
      return false;
    GetPopularItemReq req = (GetPopularItemReq)other;
    return (equals(this.user_id, req.user_id)) && (equals(this.item_type, req.item_type));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example: user_id null and item_type [1, 2]. The list hash is 31*(31*1+1)+2 = 994, so the
      // result is 0*37+994 = 994.
      hash = this.user_id != null ? this.user_id.hashCode() : 0;
      // an unset repeated field hashes as 1
      hash = hash * 37 + (this.item_type != null ? this.item_type.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetPopularItemReq>
  {
    public List<Integer> item_type;
    public UserIDs user_id;

    public Builder()
    {
    }

    public Builder(GetPopularItemReq message)
    {
      super(message);
      if (message == null)
        return;
      this.user_id = message.user_id;
      // A null message leaves the builder empty. Otherwise user_id is taken directly and item_type
      // goes through copyOf.
      this.item_type = GetPopularItemReq.copyOf(message.item_type);
    }

    public GetPopularItemReq build()
    {
      checkRequiredFields();
      return new GetPopularItemReq(this);
    }

    public Builder item_type(List<Integer> list)
    {
      // A list such as [1, null] is rejected here by checkForNulls.
      this.item_type = checkForNulls(list);
      return this;
    }

    public Builder user_id(UserIDs user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
