/*
 * Holds an immutable reply made of a required uint32 result code and four optional byte fields
 * (guild id, name, level and error message), tagged 1 to 5 for Wire encoding. Instances come
 * either from the public constructor or from Builder.build, which checks the required field first.
 * Builder(rsp) loads an existing reply so single fields can be changed and rebuilt. equals and
 * hashCode both walk the five fields in tag order, and the hash is cached in the inherited
 * hashCode field after its first computation.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildBasicInfoRsp
  extends Message
{
  /**
   * The constructors never substitute these defaults, so a field left unset stays null rather than
   * becoming empty or zero.
   */
  public static final ByteString DEFAULT_ERR_MSG;
  public static final ByteString DEFAULT_GUILDID;
  public static final ByteString DEFAULT_GUILDLEVEL;
  public static final ByteString DEFAULT_GUILDNAME;
  public static final Integer DEFAULT_RESULT;
  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString err_msg;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString guildid;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString guildlevel;
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString guildname;
  /**
   * REQUIRED makes build() fail while result is null; the public constructor performs no such
   * check and accepts null.
   */
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=1)
  public final Integer result;
  
  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
    DEFAULT_GUILDID = ByteString.EMPTY;
    DEFAULT_GUILDNAME = ByteString.EMPTY;
    DEFAULT_GUILDLEVEL = ByteString.EMPTY;
    DEFAULT_ERR_MSG = ByteString.EMPTY;
  }
  
  public GetGuildBasicInfoRsp(Integer result, ByteString guildid, ByteString guildname, ByteString guildlevel, ByteString err_msg)
  {
    this.result = result;
    this.guildid = guildid;
    this.guildname = guildname;
    this.guildlevel = guildlevel;
    this.err_msg = err_msg;
  }
  
  /**
   * setBuilder lets the base class take whatever state the builder holds beyond these five named
   * fields.
   */
  private GetGuildBasicInfoRsp(Builder builder)
  {
    this(builder.result, builder.guildid, builder.guildname, builder.guildlevel, builder.err_msg);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetGuildBasicInfoRsp)) {
      return false;
    }
    GetGuildBasicInfoRsp rsp = (GetGuildBasicInfoRsp)other;
    // Fields are compared pairwise with the inherited two-argument helper, so two replies with the
    // same fields set to null count as equal.
    return equals(this.result, rsp.result)
      && equals(this.guildid, rsp.guildid)
      && equals(this.guildname, rsp.guildname)
      && equals(this.guildlevel, rsp.guildlevel)
      && equals(this.err_msg, rsp.err_msg);
  }
  
  public int hashCode()
  {
    // Zero means not yet computed, so a reply whose fields truly hash to 0 is recomputed on every
    // call. Example: result=1 with all else null gives 37, 1369, 50653, then 1874161.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = (this.result != null ? this.result.hashCode() : 0) * 37;
      hash = ((this.guildid != null ? this.guildid.hashCode() : 0) + hash) * 37;
      hash = ((this.guildname != null ? this.guildname.hashCode() : 0) + hash) * 37;
      hash = ((this.guildlevel != null ? this.guildlevel.hashCode() : 0) + hash) * 37
        + (this.err_msg != null ? this.err_msg.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetGuildBasicInfoRsp>
  {
    public ByteString err_msg;
    public ByteString guildid;
    public ByteString guildlevel;
    public ByteString guildname;
    public Integer result;
    
    public Builder() {}
    
    public Builder(GetGuildBasicInfoRsp rsp)
    {
      super(rsp);
      // A null source leaves every field null, the same state as the no-argument builder.
      if (rsp == null) {
        return;
      }
      this.result = rsp.result;
      this.guildid = rsp.guildid;
      this.guildname = rsp.guildname;
      this.guildlevel = rsp.guildlevel;
      this.err_msg = rsp.err_msg;
    }
    
    public GetGuildBasicInfoRsp build()
    {
      // Fails while result is null, so an unfinished builder cannot produce a reply.
      checkRequiredFields();
      return new GetGuildBasicInfoRsp(this);
    }
    
    /**
     * Each setter stores the value as given, null included, and returns this so calls can be
     * chained before build().
     */
    public Builder err_msg(ByteString err_msg)
    {
      this.err_msg = err_msg;
      return this;
    }
    
    public Builder guildid(ByteString guildid)
    {
      this.guildid = guildid;
      return this;
    }
    
    public Builder guildlevel(ByteString guildlevel)
    {
      this.guildlevel = guildlevel;
      return this;
    }
    
    public Builder guildname(ByteString guildname)
    {
      this.guildname = guildname;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
