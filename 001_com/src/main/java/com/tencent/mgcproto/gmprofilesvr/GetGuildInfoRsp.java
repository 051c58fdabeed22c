/*
 * Holds an immutable reply combining a required uint32 result code with optional nested GuildInfo,
 * PersonInfo and EncourageInfo messages and two optional byte fields, publicmessage and err_msg.
 * It is built either directly through the public constructor or through Builder.build, which first
 * checks that result is set. Equality and hashing follow the field order of the constructor, not
 * tag order, and the nested messages take part through their own equals and hashCode. The computed
 * hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildInfoRsp
  extends Message
{
  /**
   * Only the scalar fields have defaults; the three nested message fields have none, and the
   * constructors apply none of them.
   */
  public static final ByteString DEFAULT_ERR_MSG;
  public static final ByteString DEFAULT_PUBLICMESSAGE;
  public static final Integer DEFAULT_RESULT;
  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString err_msg;
  /**
   * With no explicit type the annotation marks a nested message, encoded from the field's own
   * class.
   */
  @ProtoField(tag=2)
  public final GuildInfo guildinfo;
  @ProtoField(tag=5)
  public final EncourageInfo encourageinfo;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString publicmessage;
  @ProtoField(tag=3)
  public final PersonInfo personinfo;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=1)
  public final Integer result;
  
  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
    DEFAULT_PUBLICMESSAGE = ByteString.EMPTY;
    DEFAULT_ERR_MSG = ByteString.EMPTY;
  }
  
  /**
   * encourageinfo has tag 5 but comes after publicmessage (tag 4) in both this parameter list and
   * equals, so argument order does not follow tags here.
   */
  public GetGuildInfoRsp(Integer result, GuildInfo guildinfo, PersonInfo personinfo, ByteString publicmessage, EncourageInfo encourageinfo, ByteString err_msg)
  {
    this.result = result;
    this.guildinfo = guildinfo;
    this.personinfo = personinfo;
    this.publicmessage = publicmessage;
    this.encourageinfo = encourageinfo;
    this.err_msg = err_msg;
  }
  
  /**
   * setBuilder lets the base class take whatever state the builder holds beyond the six named
   * fields.
   */
  private GetGuildInfoRsp(Builder builder)
  {
    this(builder.result, builder.guildinfo, builder.personinfo, builder.publicmessage, builder.encourageinfo, builder.err_msg);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetGuildInfoRsp)) {
      return false;
    }
    GetGuildInfoRsp rsp = (GetGuildInfoRsp)other;
    // Nested messages are compared through their own equals, so two replies match only if their
    // guild, person and encourage parts match too.
    return equals(this.result, rsp.result)
      && equals(this.guildinfo, rsp.guildinfo)
      && equals(this.personinfo, rsp.personinfo)
      && equals(this.publicmessage, rsp.publicmessage)
      && equals(this.encourageinfo, rsp.encourageinfo)
      && equals(this.err_msg, rsp.err_msg);
  }
  
  public int hashCode()
  {
    // Zero marks an empty cache. Nested hashes are added before each multiply by 37, so a change
    // deep inside guildinfo changes this hash as well.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = (this.result != null ? this.result.hashCode() : 0) * 37;
      hash = ((this.guildinfo != null ? this.guildinfo.hashCode() : 0) + hash) * 37;
      hash = ((this.personinfo != null ? this.personinfo.hashCode() : 0) + hash) * 37;
      hash = ((this.publicmessage != null ? this.publicmessage.hashCode() : 0) + hash) * 37;
      hash = ((this.encourageinfo != null ? this.encourageinfo.hashCode() : 0) + hash) * 37
        + (this.err_msg != null ? this.err_msg.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetGuildInfoRsp>
  {
    public ByteString err_msg;
    public EncourageInfo encourageinfo;
    public GuildInfo guildinfo;
    public PersonInfo personinfo;
    public ByteString publicmessage;
    public Integer result;
    
    public Builder() {}
    
    public Builder(GetGuildInfoRsp rsp)
    {
      super(rsp);
      // A null source gives an empty builder whose build() fails because result is still null.
      if (rsp == null) {
        return;
      }
      this.result = rsp.result;
      this.guildinfo = rsp.guildinfo;
      this.personinfo = rsp.personinfo;
      this.publicmessage = rsp.publicmessage;
      this.encourageinfo = rsp.encourageinfo;
      this.err_msg = rsp.err_msg;
    }
    
    public GetGuildInfoRsp build()
    {
      // Only result is checked; any of the nested messages may be missing.
      checkRequiredFields();
      return new GetGuildInfoRsp(this);
    }
    
    /**
     * Nested messages are stored as the references given and returned through this for chaining.
     */
    public Builder encourageinfo(EncourageInfo encourageinfo)
    {
      this.encourageinfo = encourageinfo;
      return this;
    }
    
    public Builder err_msg(ByteString err_msg)
    {
      this.err_msg = err_msg;
      return this;
    }
    
    public Builder guildinfo(GuildInfo guildinfo)
    {
      this.guildinfo = guildinfo;
      return this;
    }
    
    public Builder personinfo(PersonInfo personinfo)
    {
      this.personinfo = personinfo;
      return this;
    }
    
    public Builder publicmessage(ByteString publicmessage)
    {
      this.publicmessage = publicmessage;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
