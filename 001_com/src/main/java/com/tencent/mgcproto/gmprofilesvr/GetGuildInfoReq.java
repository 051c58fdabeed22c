/*
 * Carries an immutable request with eight fields tagged 1 to 8: the byte fields ruid and
 * game_open_id, the uint32 fields areaid, plat_id and logintype, all five required, plus optional
 * encouragestate, userstate and guildid. Callers either pass all eight values to the public
 * constructor, which checks nothing, or fill a Builder whose build() first checks that every
 * required field is set. The constructor parameters follow tag order, and equals and hashCode
 * visit the fields in that same order. The computed hash is kept in the inherited hashCode field
 * and reused on later calls.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildInfoReq
  extends Message
{
  public static final Integer DEFAULT_AREAID;
  public static final Integer DEFAULT_ENCOURAGESTATE;
  public static final ByteString DEFAULT_GAME_OPEN_ID;
  public static final ByteString DEFAULT_GUILDID;
  public static final Integer DEFAULT_LOGINTYPE;
  public static final Integer DEFAULT_PLAT_ID;
  /**
   * Unlike the other defaults this one is set inline, but all of them are ready before any
   * instance exists; none is applied by the constructors.
   */
  public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
  public static final Integer DEFAULT_USERSTATE;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=3)
  public final Integer areaid;
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer encouragestate;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=2)
  public final ByteString game_open_id;
  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString guildid;
  /**
   * logintype has the highest tag yet is required, so a builder that sets only the first four tags
   * still fails at build().
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=8)
  public final Integer logintype;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=4)
  public final Integer plat_id;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.BYTES, tag=1)
  public final ByteString ruid;
  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer userstate;
  
  static
  {
    DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    DEFAULT_AREAID = Integer.valueOf(0);
    DEFAULT_PLAT_ID = Integer.valueOf(0);
    DEFAULT_ENCOURAGESTATE = Integer.valueOf(0);
    DEFAULT_USERSTATE = Integer.valueOf(0);
    DEFAULT_GUILDID = ByteString.EMPTY;
    DEFAULT_LOGINTYPE = Integer.valueOf(0);
  }
  
  /**
   * Parameter order is tag order 1 to 8; swapping two Integer arguments compiles silently, so the
   * builder is the less error-prone path.
   */
  public GetGuildInfoReq(ByteString ruid, ByteString game_open_id, Integer areaid, Integer plat_id, Integer encouragestate, Integer userstate, ByteString guildid, Integer logintype)
  {
    this.ruid = ruid;
    this.game_open_id = game_open_id;
    this.areaid = areaid;
    this.plat_id = plat_id;
    this.encouragestate = encouragestate;
    this.userstate = userstate;
    this.guildid = guildid;
    this.logintype = logintype;
  }
  
  /**
   * setBuilder lets the base class take whatever state the builder holds beyond the eight named
   * fields.
   */
  private GetGuildInfoReq(Builder builder)
  {
    this(builder.ruid, builder.game_open_id, builder.areaid, builder.plat_id, builder.encouragestate, builder.userstate, builder.guildid, builder.logintype);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetGuildInfoReq)) {
      return false;
    }
    GetGuildInfoReq req = (GetGuildInfoReq)other;
    // All eight fields must match; an unset optional field equals only another unset one.
    return equals(this.ruid, req.ruid)
      && equals(this.game_open_id, req.game_open_id)
      && equals(this.areaid, req.areaid)
      && equals(this.plat_id, req.plat_id)
      && equals(this.encouragestate, req.encouragestate)
      && equals(this.userstate, req.userstate)
      && equals(this.guildid, req.guildid)
      && equals(this.logintype, req.logintype);
  }
  
  public int hashCode()
  {
    // A cached value of 0 counts as not computed, so a true hash of 0 is recomputed each time.
    // Example: areaid=2 with all else null gives 0, 0, 74, 2738, 101306, 3748322, then 138687914;
    // larger values wrap silently in int arithmetic.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = (this.ruid != null ? this.ruid.hashCode() : 0) * 37;
      hash = ((this.game_open_id != null ? this.game_open_id.hashCode() : 0) + hash) * 37;
      hash = ((this.areaid != null ? this.areaid.hashCode() : 0) + hash) * 37;
      hash = ((this.plat_id != null ? this.plat_id.hashCode() : 0) + hash) * 37;
      hash = ((this.encouragestate != null ? this.encouragestate.hashCode() : 0) + hash) * 37;
      hash = ((this.userstate != null ? this.userstate.hashCode() : 0) + hash) * 37;
      hash = ((this.guildid != null ? this.guildid.hashCode() : 0) + hash) * 37
        + (this.logintype != null ? this.logintype.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetGuildInfoReq>
  {
    public Integer areaid;
    public Integer encouragestate;
    public ByteString game_open_id;
    public ByteString guildid;
    public Integer logintype;
    public Integer plat_id;
    public ByteString ruid;
    public Integer userstate;
    
    public Builder() {}
    
    public Builder(GetGuildInfoReq req)
    {
      super(req);
      // A null request leaves all eight fields null, so build() would then fail on the required
      // ones.
      if (req == null) {
        return;
      }
      this.ruid = req.ruid;
      this.game_open_id = req.game_open_id;
      this.areaid = req.areaid;
      this.plat_id = req.plat_id;
      this.encouragestate = req.encouragestate;
      this.userstate = req.userstate;
      this.guildid = req.guildid;
      this.logintype = req.logintype;
    }
    
    public GetGuildInfoReq build()
    {
      // Fails if any of ruid, game_open_id, areaid, plat_id or logintype is null; the three
      // optional fields may stay unset.
      checkRequiredFields();
      return new GetGuildInfoReq(this);
    }
    
    /**
     * Setters store values as given and return this for chaining; passing null unsets a field
     * again.
     */
    public Builder areaid(Integer areaid)
    {
      this.areaid = areaid;
      return this;
    }
    
    public Builder encouragestate(Integer encouragestate)
    {
      this.encouragestate = encouragestate;
      return this;
    }
    
    public Builder game_open_id(ByteString game_open_id)
    {
      this.game_open_id = game_open_id;
      return this;
    }
    
    public Builder guildid(ByteString guildid)
    {
      this.guildid = guildid;
      return this;
    }
    
    public Builder logintype(Integer logintype)
    {
      this.logintype = logintype;
      return this;
    }
    
    public Builder plat_id(Integer plat_id)
    {
      this.plat_id = plat_id;
      return this;
    }
    
    public Builder ruid(ByteString ruid)
    {
      this.ruid = ruid;
      return this;
    }
    
    public Builder userstate(Integer userstate)
    {
      this.userstate = userstate;
      return this;
    }
  }
}
