/*
 * Immutable request message with openid (tag 1, string), season_id (tag 2, uint32), uin (tag 3,
 * string) and query_type (tag 4, uint32). Values arrive through the public constructor or through
 * a Builder whose build() calls the private constructor, which sets the fields and then registers
 * the builder with the base class. Equality and the cached hash cover all four fields, so two
 * requests that differ only in query_type are unequal.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetRegistInfoReq
  extends Message
{
  public static final String DEFAULT_OPENID = "";
  public static final String DEFAULT_UIN = "";
  public static final Integer DEFAULT_SEASON_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_QUERY_TYPE = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String openid;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer season_id;
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String uin;
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer query_type;
  
  /**
   * Parameters follow tag order. openid and uin are both Strings, so swapping them compiles
   * silently.
   */
  public GetRegistInfoReq(String openid, Integer season_id, String uin, Integer query_type)
  {
    this.openid = openid;
    this.season_id = season_id;
    this.uin = uin;
    this.query_type = query_type;
  }
  
  private GetRegistInfoReq(Builder builder)
  {
    this(builder.openid, builder.season_id, builder.uin, builder.query_type);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    // Because of this instanceof test, a CheckRegistReq with identical field values is never equal
    // to this message.
    if (!(other instanceof GetRegistInfoReq)) {
      return false;
    }
    GetRegistInfoReq req = (GetRegistInfoReq)other;
    return (equals(this.openid, req.openid)) && (equals(this.season_id, req.season_id))
        && (equals(this.uin, req.uin)) && (equals(this.query_type, req.query_type));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Fields are folded in tag order. For openid null, season_id 1, uin null and query_type 0,
      // the hash goes 0, then 1, then 37, then 37*37+0 = 1369. Any overflow from string hashes
      // wraps silently.
      hash = this.openid != null ? this.openid.hashCode() : 0;
      hash = hash * 37 + (this.season_id != null ? this.season_id.hashCode() : 0);
      hash = hash * 37 + (this.uin != null ? this.uin.hashCode() : 0);
      hash = hash * 37 + (this.query_type != null ? this.query_type.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetRegistInfoReq>
  {
    public String openid;
    public Integer season_id;
    public String uin;
    public Integer query_type;
    
    public Builder() {}
    
    public Builder(GetRegistInfoReq req)
    {
      super(req);
      // A null req leaves all four fields null.
      if (req != null)
      {
        this.openid = req.openid;
        this.season_id = req.season_id;
        this.uin = req.uin;
        this.query_type = req.query_type;
      }
    }
    
    public Builder openid(String openid)
    {
      this.openid = openid;
      return this;
    }
    
    public Builder season_id(Integer season_id)
    {
      this.season_id = season_id;
      return this;
    }
    
    public Builder uin(String uin)
    {
      this.uin = uin;
      return this;
    }
    
    public Builder query_type(Integer query_type)
    {
      this.query_type = query_type;
      return this;
    }
    
    /**
     * Nothing is validated here, so unset fields become null in the message.
     */
    public GetRegistInfoReq build()
    {
      return new GetRegistInfoReq(this);
    }
  }
}
