/*
 * Holds an immutable reply made of a required uint32 result code, optional err_info and guild_id
 * bytes, and a repeated list of medal_info entries under tag 4. The constructor passes the list
 * through immutableCopyOf, and the builder works on copyOf output, so a reply's list is meant to
 * be read rather than modified. Builder.build checks that result is set before the private
 * constructor runs. equals and hashCode include the list, compared and hashed element by element
 * through the List contract, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetGuildMedalListRsp
  extends Message
{
  public static final ByteString DEFAULT_ERR_INFO;
  public static final ByteString DEFAULT_GUILD_ID;
  /**
   * An empty list serves as the default for the repeated field; the constructor does not use it.
   */
  public static final List<medal_info> DEFAULT_MEDAL_LIST;
  public static final Integer DEFAULT_RESULT;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString err_info;
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString guild_id;
  /**
   * messageType names the element class, because erasure hides it from the generic List type.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=4, messageType = medal_info.class)
  public final List<medal_info> medal_list;
  @ProtoField(label=Message.Label.REQUIRED, type=Message.Datatype.UINT32, tag=1)
  public final Integer result;
  
  static
  {
    DEFAULT_RESULT = Integer.valueOf(0);
    DEFAULT_ERR_INFO = ByteString.EMPTY;
    DEFAULT_GUILD_ID = ByteString.EMPTY;
    DEFAULT_MEDAL_LIST = Collections.emptyList();
  }
  
  public GetGuildMedalListRsp(Integer result, ByteString err_info, ByteString guild_id, List<medal_info> medal_list)
  {
    this.result = result;
    this.err_info = err_info;
    this.guild_id = guild_id;
    // The list goes through immutableCopyOf instead of being stored as given, so later changes to
    // the caller's list do not reach the reply.
    this.medal_list = immutableCopyOf(medal_list);
  }
  
  private GetGuildMedalListRsp(Builder builder)
  {
    this(builder.result, builder.err_info, builder.guild_id, builder.medal_list);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetGuildMedalListRsp)) {
      return false;
    }
    GetGuildMedalListRsp rsp = (GetGuildMedalListRsp)other;
    // List equality is element by element in order, so the same medals in a different order make
    // two replies unequal.
    return equals(this.result, rsp.result)
      && equals(this.err_info, rsp.err_info)
      && equals(this.guild_id, rsp.guild_id)
      && equals(this.medal_list, rsp.medal_list);
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Example: result=0, err_info and guild_id null and an empty list give 0, 0, 0, then 0+1 =
      // 1, because an empty List hashes to 1.
      hash = (this.result != null ? this.result.hashCode() : 0) * 37;
      hash = ((this.err_info != null ? this.err_info.hashCode() : 0) + hash) * 37;
      hash = ((this.guild_id != null ? this.guild_id.hashCode() : 0) + hash) * 37;
      // an absent repeated field hashes as 1
      hash = (this.medal_list != null ? this.medal_list.hashCode() : 1) + hash;
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetGuildMedalListRsp>
  {
    public ByteString err_info;
    public ByteString guild_id;
    public List<medal_info> medal_list;
    public Integer result;
    
    public Builder() {}
    
    public Builder(GetGuildMedalListRsp rsp)
    {
      super(rsp);
      if (rsp == null) {
        return;
      }
      this.result = rsp.result;
      this.err_info = rsp.err_info;
      this.guild_id = rsp.guild_id;
      // copyOf lets the builder hold a list of its own that can be edited before rebuilding.
      this.medal_list = GetGuildMedalListRsp.copyOf(rsp.medal_list);
    }
    
    public GetGuildMedalListRsp build()
    {
      checkRequiredFields();
      // Fails while result is null; an unset or empty medal list is allowed.
      return new GetGuildMedalListRsp(this);
    }
    
    public Builder err_info(ByteString err_info)
    {
      this.err_info = err_info;
      return this;
    }
    
    public Builder guild_id(ByteString guild_id)
    {
      this.guild_id = guild_id;
      return this;
    }
    
    public Builder medal_list(List<medal_info> medal_list)
    {
      // checkForNulls fails on any null element, so no medal entry can be null; passing null
      // itself is accepted.
      this.medal_list = checkForNulls(medal_list);
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
