/*
 * Request for a top list with two optional UINT32 fields, top_num and client_type, and no required
 * field. The Builder's build() goes straight to the private constructor, without
 * checkRequiredFields. That constructor delegates to the public one and then calls setBuilder.
 * equals and hashCode use both fields, and the hash is cached.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PullTopListReq extends Message
{
  /**
   * Initialised at its declaration, while DEFAULT_TOP_NUM is set in the static block; both end up
   * as Integer 0.
   */
  public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_TOP_NUM;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer top_num;

  static
  {
    DEFAULT_TOP_NUM = Integer.valueOf(0);
  }

  public PullTopListReq(Integer top_num, Integer client_type)
  {
    this.top_num = top_num;
    this.client_type = client_type;
  }

  private PullTopListReq(Builder builder)
  {
    this(builder.top_num, builder.client_type);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      if (!(other instanceof PullTopListReq))
      {
        same = false;
      }
      else
      {
        PullTopListReq req = (PullTopListReq)other;
        if ((!equals(this.top_num, req.top_num)) || (!equals(this.client_type, req.client_type)))
          same = false;
      }
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Example: top_num 5 and client_type 0 give 5, then 5*37+0 = 185. With both fields at 0 the
    // hash is 0, so it is recomputed on each call.
    if (hash == 0)
    {
      hash = this.top_num != null ? this.top_num.hashCode() : 0;
      hash = hash * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<PullTopListReq>
  {
    public Integer client_type;
    public Integer top_num;

    public Builder()
    {
    }

    public Builder(PullTopListReq req)
    {
      super(req);
      if (req != null)
      {
        this.top_num = req.top_num;
        this.client_type = req.client_type;
      }
    }

    public PullTopListReq build()
    {
      // No required-field check is made, since every field here is optional, so any builder, even
      // an empty one, builds.
      return new PullTopListReq(this);
    }

    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }

    public Builder top_num(Integer top_num)
    {
      this.top_num = top_num;
      return this;
    }
  }
}
