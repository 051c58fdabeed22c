/*
 * Response message for a favorites pull. It carries a REQUIRED result code, an optional uuid and
 * total_num, and a repeated list of nested ItemInfo messages. It is filled either by the
 * four-argument constructor, whose arguments follow tag order 1 to 4, or by the Builder. build()
 * checks required fields before the private constructor delegates and calls setBuilder. equals and
 * hashCode use all four fields, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullFavoritesListRsp extends Message
{
  public static final List<ItemInfo> DEFAULT_ITEM_LIST;
  public static final Integer DEFAULT_RESULT;
  public static final Integer DEFAULT_TOTAL_NUM;
  public static final String DEFAULT_UUID = "";

  /**
   * result is the only REQUIRED field here, so it is the only one the check in build() concerns.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;

  /**
   * Repeated nested messages: messageType names ItemInfo instead of a scalar Datatype.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=4, messageType = ItemInfo.class)
  public final List<ItemInfo> item_list;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer total_num;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String uuid;

  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
    DEFAULT_TOTAL_NUM = Integer.valueOf(0);
    DEFAULT_ITEM_LIST = Collections.emptyList();
  }

  public PullFavoritesListRsp(Integer result, String uuid, Integer total_num, List<ItemInfo> item_list)
  {
    this.result = result;
    this.uuid = uuid;
    this.total_num = total_num;
    this.item_list = immutableCopyOf(item_list);
  }

  private PullFavoritesListRsp(Builder builder)
  {
    this(builder.result, builder.uuid, builder.total_num, builder.item_list);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      if (!(other instanceof PullFavoritesListRsp))
      {
        same = false;
      }
      else
      {
        PullFavoritesListRsp rsp = (PullFavoritesListRsp)other;
        // Fields are compared in tag order, and the first mismatch ends the check.
        if ((!equals(this.result, rsp.result)) || (!equals(this.uuid, rsp.uuid)) || (!equals(this.total_num, rsp.total_num)) || (!equals(this.item_list, rsp.item_list)))
          same = false;
      }
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Example: result 0, uuid null, total_num 3 and item_list null give 0, 0, 3 and then 3*37+1 =
    // 112. A value that works out to 0 is never kept in the cache.
    if (hash == 0)
    {
      // absent repeated fields hash as 1, absent scalar fields as 0
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
      hash = hash * 37 + (this.total_num != null ? this.total_num.hashCode() : 0);
      hash = hash * 37 + (this.item_list != null ? this.item_list.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<PullFavoritesListRsp>
  {
    public List<ItemInfo> item_list;
    public Integer result;
    public Integer total_num;
    public String uuid;

    public Builder()
    {
    }

    /**
     * With a null rsp the builder starts empty; otherwise only item_list passes through copyOf.
     */
    public Builder(PullFavoritesListRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.uuid = rsp.uuid;
        this.total_num = rsp.total_num;
        this.item_list = PullFavoritesListRsp.copyOf(rsp.item_list);
      }
    }

    public PullFavoritesListRsp build()
    {
      checkRequiredFields();
      return new PullFavoritesListRsp(this);
    }

    public Builder item_list(List<ItemInfo> item_list)
    {
      // Only the list setter goes through checkForNulls; result, total_num and uuid accept null.
      this.item_list = checkForNulls(item_list);
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder total_num(Integer total_num)
    {
      this.total_num = total_num;
      return this;
    }

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
