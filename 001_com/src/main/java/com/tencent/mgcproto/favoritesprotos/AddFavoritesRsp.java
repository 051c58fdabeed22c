/*
 * Response message that pairs an item key and uuid with an unsigned numeric result. All fields are
 * optional, and build() creates the message without validation. equals and hashCode combine
 * item_key, uuid and result in that order, and the hash is cached after the first nonzero
 * computation.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class AddFavoritesRsp extends Message
{
  public static final String DEFAULT_UUID = "";
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

  @ProtoField(tag=1)
  public final ItemKey item_key;

  @ProtoField(type=Message.Datatype.STRING, tag=2)
  public final String uuid;

  /**
   * UINT32 is held in a Java Integer, so values above Integer.MAX_VALUE come through as negative
   * numbers.
   */
  @ProtoField(type=Message.Datatype.UINT32, tag=3)
  public final Integer result;

  public AddFavoritesRsp(ItemKey item_key, String uuid, Integer result)
  {
    this.item_key = item_key;
    this.uuid = uuid;
    this.result = result;
  }

  /**
   * Only build() calls this constructor. setBuilder passes the builder to the Message base after
   * the fields are assigned.
   */
  private AddFavoritesRsp(Builder builder) {
    this(builder.item_key, builder.uuid, builder.result);

    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddFavoritesRsp)) return false;
    AddFavoritesRsp o = (AddFavoritesRsp)other;
    // Null fields on both sides count as equal through the base class helper.
    return (equals(this.item_key, o.item_key)) && (equals(this.uuid, o.uuid)) && (equals(this.result, o.result));
  }

  public int hashCode()
  {
    // The local variable result hides the field of the same name, which is why the field is read
    // only as this.result below. Example: all fields null gives a hash of 0, which is never
    // cached, so it is recomputed on each call.
    int result = this.hashCode;
    if (result == 0) {
      result = this.item_key != null ? this.item_key.hashCode() : 0;
      result = result * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AddFavoritesRsp>
  {
    public ItemKey item_key;
    public String uuid;
    public Integer result;

    public Builder()
    {
    }

    /**
     * Takes over the message's three field references. A null message leaves the builder empty.
     */
    public Builder(AddFavoritesRsp message)
    {
      super(message);
      if (message == null) return;
      this.item_key = message.item_key;
      this.uuid = message.uuid;
      this.result = message.result;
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

    /**
     * The name clashes only with the local in the outer class's hashCode, not with anything in the
     * builder.
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * The builder is passed as-is, with no required-field check.
     */
    public AddFavoritesRsp build() {
      return new AddFavoritesRsp(this);
    }
  }
}
