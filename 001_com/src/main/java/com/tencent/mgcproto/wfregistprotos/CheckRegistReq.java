/*
 * Immutable request message with four tagged fields: openid (tag 1, string), season_id (tag 2,
 * uint32), uin (tag 3, string) and query_type (tag 4, uint32). The tag numbers, not the order of
 * the DEFAULT_ constants, fix how the fields are laid out on the wire. A Builder collects values
 * through chainable setters, and build() hands them to the private constructor, which then
 * registers the builder with the base class. equals and hashCode use all four fields.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckRegistReq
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
   * Arguments follow tag order. openid and uin are both Strings, so passing them swapped compiles
   * without complaint.
   */
  public CheckRegistReq(String openid, Integer season_id, String uin, Integer query_type)
  {
    this.openid = openid;
    this.season_id = season_id;
    this.uin = uin;
    this.query_type = query_type;
  }
  
  private CheckRegistReq(Builder builder)
  {
    this(builder.openid, builder.season_id, builder.uin, builder.query_type);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CheckRegistReq)) {
      return false;
    }
    CheckRegistReq req = (CheckRegistReq)other;
    // The checks short-circuit from openid through query_type, and all four fields must match.
    return (equals(this.openid, req.openid)) && (equals(this.season_id, req.season_id))
        && (equals(this.uin, req.uin)) && (equals(this.query_type, req.query_type));
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Fields are folded in tag order, with a multiply by 37 before each add. For openid null,
      // season_id 2, uin null and query_type 1, the hash goes 0, then 2, then 74, then 74*37+1 =
      // 2739. String hashes can push the product past the int range, where it wraps.
      hash = this.openid != null ? this.openid.hashCode() : 0;
      hash = hash * 37 + (this.season_id != null ? this.season_id.hashCode() : 0);
      hash = hash * 37 + (this.uin != null ? this.uin.hashCode() : 0);
      hash = hash * 37 + (this.query_type != null ? this.query_type.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<CheckRegistReq>
  {
    public String openid;
    public Integer season_id;
    public String uin;
    public Integer query_type;
    
    public Builder() {}
    
    public Builder(CheckRegistReq req)
    {
      super(req);
      // A null req yields a builder with all four fields null.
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
     * No field is checked for presence, so unset values reach the message as null.
     */
    public CheckRegistReq build()
    {
      return new CheckRegistReq(this);
    }
  }
}
