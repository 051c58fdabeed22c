/*
 * Response for a top list: an optional result and a repeated list of nested ItemInfo messages.
 * Unlike the other two responses in this package, result has no REQUIRED label and build() makes
 * no required-field check, so an empty builder still yields a message. The constructor stores
 * item_list through immutableCopyOf, and the private constructor delegates and then calls
 * setBuilder. equals and hashCode use both fields, with a cached hash.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullTopListRsp extends Message
{
  public static final List<ItemInfo> DEFAULT_ITEM_LIST = Collections.emptyList();
  public static final Integer DEFAULT_RESULT;

  /**
   * Tag 2 and repeated; result, though declared after it, is tag 1.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=2, messageType = ItemInfo.class)
  public final List<ItemInfo> item_list;

  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer result;

  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
  }

  public PullTopListRsp(Integer result, List<ItemInfo> item_list)
  {
    this.result = result;
    this.item_list = immutableCopyOf(item_list);
  }

  private PullTopListRsp(Builder builder)
  {
    this(builder.result, builder.item_list);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      if (!(other instanceof PullTopListRsp))
      {
        same = false;
      }
      else
      {
        PullTopListRsp rsp = (PullTopListRsp)other;
        if ((!equals(this.result, rsp.result)) || (!equals(this.item_list, rsp.item_list)))
          same = false;
      }
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Example: result 0 and item_list null give 0, then 0*37+1 = 1, so this case hashes to 1 and
    // the value is cached.
    if (hash == 0)
    {
      // absent repeated fields hash as 1, absent scalar fields as 0
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.item_list != null ? this.item_list.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<PullTopListRsp>
  {
    public List<ItemInfo> item_list;
    public Integer result;

    public Builder()
    {
    }

    /**
     * A null rsp leaves both fields null; otherwise item_list goes through copyOf.
     */
    public Builder(PullTopListRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.item_list = PullTopListRsp.copyOf(rsp.item_list);
      }
    }

    public PullTopListRsp build()
    {
      return new PullTopListRsp(this);
    }

    public Builder item_list(List<ItemInfo> item_list)
    {
      this.item_list = checkForNulls(item_list);
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
