/*
 * Request message carrying three unsigned integers, albums_id, from_index and req_num, under tags
 * 1 to 3. It is built through Builder or the public constructor. equals compares it field by
 * field, and hashCode computes the hash once and caches it in the inherited hashCode field.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetAlbumsGameBriefListReq
  extends Message
{
  /**
   * These defaults are all 0 and are not applied automatically, so an unset field stays null.
   * Nothing here checks the range of from_index or req_num.
   */
  public static final Integer DEFAULT_ALBUMS_ID = Integer.valueOf(0);
  
  public static final Integer DEFAULT_FROM_INDEX = Integer.valueOf(0);
  
  public static final Integer DEFAULT_REQ_NUM = Integer.valueOf(0);
  
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer albums_id;
  
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer from_index;
  
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer req_num;
  
  private GetAlbumsGameBriefListReq(Builder builder)
  {
    this(builder.albums_id, builder.from_index, builder.req_num);
    setBuilder(builder);
  }
  
  public GetAlbumsGameBriefListReq(Integer albums_id, Integer from_index, Integer req_num)
  {
    this.albums_id = albums_id;
    this.from_index = from_index;
    this.req_num = req_num;
  }
  
  public boolean equals(Object other)
  {
    boolean same = true;
    if (other == this) {
      return same;
    }
    if (!(other instanceof GetAlbumsGameBriefListReq)) {
      same = false;
    } else if (!equals(this.albums_id, ((GetAlbumsGameBriefListReq)other).albums_id) || !equals(this.from_index, ((GetAlbumsGameBriefListReq)other).from_index) || !equals(this.req_num, ((GetAlbumsGameBriefListReq)other).req_num)) {
      same = false;
    }
    return same;
  }
  
  public int hashCode()
  {
    // Zero means the hash is not yet computed. Example: albums_id = 2, from_index = 10 and req_num
    // = 20 give 2, then 2 * 37 + 10 = 84, then 84 * 37 + 20 = 3128.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = this.albums_id != null ? this.albums_id.hashCode() : 0;
      hash = hash * 37 + (this.from_index != null ? this.from_index.hashCode() : 0);
      hash = hash * 37 + (this.req_num != null ? this.req_num.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetAlbumsGameBriefListReq>
  {
    public Integer albums_id;
    
    public Integer from_index;
    
    public Integer req_num;
    
    public Builder() {}
    
    /**
     * Copies the three fields from req, or leaves them null when req is null, so that one field
     * can be changed and a new request built.
     */
    public Builder(GetAlbumsGameBriefListReq req)
    {
      super(req);
      if (req != null)
      {
        this.albums_id = req.albums_id;
        this.from_index = req.from_index;
        this.req_num = req.req_num;
      }
    }
    
    public Builder albums_id(Integer albums_id)
    {
      this.albums_id = albums_id;
      return this;
    }
    
    public GetAlbumsGameBriefListReq build()
    {
      return new GetAlbumsGameBriefListReq(this);
    }
    
    public Builder from_index(Integer from_index)
    {
      this.from_index = from_index;
      return this;
    }
    
    public Builder req_num(Integer req_num)
    {
      this.req_num = req_num;
      return this;
    }
  }
}
