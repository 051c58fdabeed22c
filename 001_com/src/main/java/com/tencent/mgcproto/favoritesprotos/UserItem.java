/*
 * Message tying a uuid string to one nested ItemInfo, both optional. The public constructor and
 * the Builder carry the same two values. build() makes no required-field check, and the private
 * constructor delegates and then calls setBuilder. equals and hashCode cover both fields, and the
 * hash is cached.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UserItem extends Message
{
  public static final String DEFAULT_UUID = "";

  /**
   * Nested message with no label; it is tag 2 although it is declared before uuid, which is tag 1.
   */
  @ProtoField(tag=2)
  public final ItemInfo item_info;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String uuid;

  public UserItem(String uuid, ItemInfo item_info)
  {
    this.uuid = uuid;
    this.item_info = item_info;
  }

  private UserItem(Builder builder)
  {
    this(builder.uuid, builder.item_info);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      if (!(other instanceof UserItem))
      {
        same = false;
      }
      else
      {
        UserItem item = (UserItem)other;
        if ((!equals(this.uuid, item.uuid)) || (!equals(this.item_info, item.item_info)))
          same = false;
      }
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Relies on ItemInfo's own hashCode for the nested value; a null item_info adds 0 to 37 times
    // the uuid hash.
    if (hash == 0)
    {
      hash = this.uuid != null ? this.uuid.hashCode() : 0;
      hash = hash * 37 + (this.item_info != null ? this.item_info.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<UserItem>
  {
    public ItemInfo item_info;
    public String uuid;

    public Builder()
    {
    }

    /**
     * item_info is assigned by reference from the source message.
     */
    public Builder(UserItem item)
    {
      super(item);
      if (item != null)
      {
        this.uuid = item.uuid;
        this.item_info = item.item_info;
      }
    }

    public UserItem build()
    {
      return new UserItem(this);
    }

    public Builder item_info(ItemInfo item_info)
    {
      this.item_info = item_info;
      return this;
    }

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
