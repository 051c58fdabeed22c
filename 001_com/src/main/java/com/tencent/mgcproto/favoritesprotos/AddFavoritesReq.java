/*
 * Request message that carries an item key (a nested ItemKey message), a string uuid and an
 * unsigned client type. All three fields are optional. Builder.build() goes straight to the
 * private constructor without a required-field check, so any field may stay null. equals and
 * hashCode combine the three fields in declaration order.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class AddFavoritesReq extends Message
{
  public static final String DEFAULT_UUID = "";
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);

  /**
   * No Datatype is given for this tag, so it is encoded as the embedded ItemKey message type.
   */
  @ProtoField(tag=1)
  public final ItemKey item_key;

  @ProtoField(type=Message.Datatype.STRING, tag=2)
  public final String uuid;

  @ProtoField(type=Message.Datatype.UINT32, tag=3)
  public final Integer client_type;

  public AddFavoritesReq(ItemKey item_key, String uuid, Integer client_type)
  {
    this.item_key = item_key;
    this.uuid = uuid;
    this.client_type = client_type;
  }

  /**
   * Used only by Builder.build(). setBuilder passes the builder to the Message base after the
   * three fields are set.
   */
  private AddFavoritesReq(Builder builder) {
    this(builder.item_key, builder.uuid, builder.client_type);

    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddFavoritesReq)) return false;
    AddFavoritesReq o = (AddFavoritesReq)other;
    return (equals(this.item_key, o.item_key)) && (equals(this.uuid, o.uuid)) && (equals(this.client_type, o.client_type));
  }

  /**
   * The cached hash uses 0 to mean "not yet computed". Example: item_key null, uuid "a" (hash 97)
   * and client_type 2 give 0, then 97, then 97*37+2 = 3591.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0) {
      result = this.item_key != null ? this.item_key.hashCode() : 0;
      result = result * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
      result = result * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AddFavoritesReq>
  {
    public ItemKey item_key;
    public String uuid;
    public Integer client_type;

    public Builder()
    {
    }

    /**
     * A null message yields an empty builder. Otherwise the three field references are taken over
     * unchanged.
     */
    public Builder(AddFavoritesReq message)
    {
      super(message);
      if (message == null) return;
      this.item_key = message.item_key;
      this.uuid = message.uuid;
      this.client_type = message.client_type;
    }

    public Builder item_key(ItemKey item_key)
    {
      this.item_key = item_key;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * Unlike a builder that calls checkRequiredFields, this one validates nothing, so an all-null
     * builder still produces a message.
     */
    public AddFavoritesReq build() {
      return new AddFavoritesReq(this);
    }
  }
}
