/*
 * Request message naming one item by an ItemKey and asking for a window of its users, given by
 * REQUIRED start and num. It is built either through the three-argument constructor or through the
 * Builder. The Builder's build() runs checkRequiredFields before the private constructor delegates
 * and calls setBuilder. equals and hashCode use the three fields, and the hash is cached.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PullItemUserListReq extends Message
{
  public static final Integer DEFAULT_NUM;
  public static final Integer DEFAULT_START;

  /**
   * Nested message field with no label, so it is optional: a request may leave item_key unset even
   * though start and num are REQUIRED.
   */
  @ProtoField(tag=1)
  public final ItemKey item_key;

  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT32)
  public final Integer num;

  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT32)
  public final Integer start;

  static
  {
    DEFAULT_START = Integer.valueOf(0);
    DEFAULT_NUM = Integer.valueOf(0);
  }

  public PullItemUserListReq(ItemKey item_key, Integer start, Integer num)
  {
    this.item_key = item_key;
    this.start = start;
    this.num = num;
  }

  private PullItemUserListReq(Builder builder)
  {
    this(builder.item_key, builder.start, builder.num);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      if (!(other instanceof PullItemUserListReq))
      {
        same = false;
      }
      else
      {
        PullItemUserListReq req = (PullItemUserListReq)other;
        if ((!equals(this.item_key, req.item_key)) || (!equals(this.start, req.start)) || (!equals(this.num, req.num)))
          same = false;
      }
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Example: item_key null, start 20 and num 10 give 0, then 0*37+20 = 20, then 20*37+10 = 750.
    // Here every null field adds 0, because there is no repeated field.
    if (hash == 0)
    {
      hash = this.item_key != null ? this.item_key.hashCode() : 0;
      hash = hash * 37 + (this.start != null ? this.start.hashCode() : 0);
      hash = hash * 37 + (this.num != null ? this.num.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<PullItemUserListReq>
  {
    public ItemKey item_key;
    public Integer num;
    public Integer start;

    public Builder()
    {
    }

    /**
     * A null req leaves all three fields null; otherwise item_key is assigned by reference.
     */
    public Builder(PullItemUserListReq req)
    {
      super(req);
      if (req != null)
      {
        this.item_key = req.item_key;
        this.start = req.start;
        this.num = req.num;
      }
    }

    public PullItemUserListReq build()
    {
      // checkRequiredFields concerns start and num; item_key may be missing.
      checkRequiredFields();
      return new PullItemUserListReq(this);
    }

    public Builder item_key(ItemKey item_key)
    {
      this.item_key = item_key;
      return this;
    }

    public Builder num(Integer num)
    {
      this.num = num;
      return this;
    }

    public Builder start(Integer start)
    {
      this.start = start;
      return this;
    }
  }
}
