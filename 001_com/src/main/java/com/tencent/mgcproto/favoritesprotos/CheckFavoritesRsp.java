/*
 * Response message with three optional fields: a string uuid and two unsigned numbers, exists and
 * result. Unlike the other responses it has no item key, so uuid takes tag 1. build() creates the
 * message without validation, and equals and hashCode cover the three fields in declaration order.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckFavoritesRsp extends Message
{
  public static final String DEFAULT_UUID = "";
  public static final Integer DEFAULT_EXISTS = Integer.valueOf(0);
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

  @ProtoField(type=Message.Datatype.STRING, tag=1)
  public final String uuid;

  /**
   * As a UINT32 held in Integer, this value can arrive negative if the sender uses the full
   * unsigned range.
   */
  @ProtoField(type=Message.Datatype.UINT32, tag=2)
  public final Integer exists;

  @ProtoField(type=Message.Datatype.UINT32, tag=3)
  public final Integer result;

  public CheckFavoritesRsp(String uuid, Integer exists, Integer result)
  {
    this.uuid = uuid;
    this.exists = exists;
    this.result = result;
  }

  /**
   * Only build() calls this constructor. setBuilder passes the builder to the Message base once
   * the fields are set.
   */
  private CheckFavoritesRsp(Builder builder) {
    this(builder.uuid, builder.exists, builder.result);

    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckFavoritesRsp)) return false;
    CheckFavoritesRsp o = (CheckFavoritesRsp)other;
    return (equals(this.uuid, o.uuid)) && (equals(this.exists, o.exists)) && (equals(this.result, o.result));
  }

  public int hashCode()
  {
    // The local variable result hides the field, so the field is reached as this.result. Example:
    // uuid null, exists 1 and result 0 give 0, then 1, then 37, and 37 is cached.
    int result = this.hashCode;
    if (result == 0) {
      result = this.uuid != null ? this.uuid.hashCode() : 0;
      result = result * 37 + (this.exists != null ? this.exists.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CheckFavoritesRsp>
  {
    public String uuid;
    public Integer exists;
    public Integer result;

    public Builder()
    {
    }

    /**
     * Takes over the message's field references. A null message yields an empty builder.
     */
    public Builder(CheckFavoritesRsp message)
    {
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.exists = message.exists;
      this.result = message.result;
    }

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }

    /**
     * exists and result are independent setters. Nothing ties one to the other before build().
     */
    public Builder exists(Integer exists) {
      this.exists = exists;
      return this;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * No required-field check is made, so an empty builder produces a message with three nulls.
     */
    public CheckFavoritesRsp build() {
      return new CheckFavoritesRsp(this);
    }
  }
}
