/*
 * Describes an immutable request made of four required fields: a byte guild_id and the uint32
 * values plat_id, login_type and world_id, tagged 1 to 4. Builder.build checks that all four are
 * set before calling the private constructor; the public constructor takes them in tag order
 * without any check. equals requires all four to match, and hashCode folds them in the same order,
 * caching the result in the inherited hashCode field.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildMedalListReq
  extends Message
{
  public static final ByteString DEFAULT_GUILD_ID;
  public static final Integer DEFAULT_LOGIN_TYPE;
  public static final Integer DEFAULT_PLAT_ID;
  public static final Integer DEFAULT_WORLD_ID;
  /**
   * All four fields are REQUIRED, so build() fails until each one has been given a non-null value.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=1)
  public final ByteString guild_id;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=3)
  public final Integer login_type;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=2)
  public final Integer plat_id;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=4)
  public final Integer world_id;
  
  static
  {
    DEFAULT_GUILD_ID = ByteString.EMPTY;
    DEFAULT_PLAT_ID = Integer.valueOf(0);
    DEFAULT_LOGIN_TYPE = Integer.valueOf(0);
    DEFAULT_WORLD_ID = Integer.valueOf(0);
  }
  
  /**
   * Arguments follow tag order 1 to 4; null values are stored as given because this path skips the
   * required-field check.
   */
  public GetGuildMedalListReq(ByteString guild_id, Integer plat_id, Integer login_type, Integer world_id)
  {
    this.guild_id = guild_id;
    this.plat_id = plat_id;
    this.login_type = login_type;
    this.world_id = world_id;
  }
  
  /**
   * setBuilder lets the base class take whatever state the builder holds beyond the four named
   * fields.
   */
  private GetGuildMedalListReq(Builder builder)
  {
    this(builder.guild_id, builder.plat_id, builder.login_type, builder.world_id);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetGuildMedalListReq)) {
      return false;
    }
    GetGuildMedalListReq req = (GetGuildMedalListReq)other;
    return equals(this.guild_id, req.guild_id)
      && equals(this.plat_id, req.plat_id)
      && equals(this.login_type, req.login_type)
      && equals(this.world_id, req.world_id);
  }
  
  public int hashCode()
  {
    // Zero counts as not yet computed. Example: guild_id null, plat_id=1, login_type=2, world_id=3
    // gives 0, then 37, then (2+37)*37+3 = 1446.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = (this.guild_id != null ? this.guild_id.hashCode() : 0) * 37;
      hash = ((this.plat_id != null ? this.plat_id.hashCode() : 0) + hash) * 37;
      hash = ((this.login_type != null ? this.login_type.hashCode() : 0) + hash) * 37
        + (this.world_id != null ? this.world_id.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetGuildMedalListReq>
  {
    public ByteString guild_id;
    public Integer login_type;
    public Integer plat_id;
    public Integer world_id;
    
    public Builder() {}
    
    public Builder(GetGuildMedalListReq req)
    {
      super(req);
      // A null request leaves every field null, so build() would fail.
      if (req == null) {
        return;
      }
      this.guild_id = req.guild_id;
      this.plat_id = req.plat_id;
      this.login_type = req.login_type;
      this.world_id = req.world_id;
    }
    
    public GetGuildMedalListReq build()
    {
      // Fails while any of the four fields is null.
      checkRequiredFields();
      return new GetGuildMedalListReq(this);
    }
    
    public Builder guild_id(ByteString guild_id)
    {
      this.guild_id = guild_id;
      return this;
    }
    
    /**
     * Setters store the value as given and return this so calls can be chained.
     */
    public Builder login_type(Integer login_type)
    {
      this.login_type = login_type;
      return this;
    }
    
    public Builder plat_id(Integer plat_id)
    {
      this.plat_id = plat_id;
      return this;
    }
    
    public Builder world_id(Integer world_id)
    {
      this.world_id = world_id;
      return this;
    }
  }
}
