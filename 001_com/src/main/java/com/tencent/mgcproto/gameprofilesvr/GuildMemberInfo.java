/*
 * Pairs a required ruid and an optional game_name with a repeated list of MemberFieldInfo entries,
 * as an immutable Wire message. The Builder collects the values, and build() refuses to proceed
 * until ruid is set. The constructors pass the list through the base's list helpers, while equals
 * and hashCode cover all three fields in the same order.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GuildMemberInfo extends Message
{
  public static final List<MemberFieldInfo> DEFAULT_FIELD_INFO_LIST = Collections.emptyList();
  public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_RUID = ByteString.EMPTY;

  /**
   * REPEATED field holding zero or more MemberFieldInfo entries in wire order; messageType names
   * the element class the decoder builds.
   */
  @ProtoField(tag=3, label=Message.Label.REPEATED, messageType = MemberFieldInfo.class)
  public final List<MemberFieldInfo> field_info_list;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString game_name;

  @ProtoField(tag=1, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString ruid;

  private GuildMemberInfo(Builder builder)
  {
    this(builder.ruid, builder.game_name, builder.field_info_list);
    setBuilder(builder);
  }

  public GuildMemberInfo(ByteString ruid, ByteString game_name, List<MemberFieldInfo> list)
  {
    this.ruid = ruid;
    this.game_name = game_name;
    // The list goes through the base's immutableCopyOf rather than being stored as passed, unlike
    // the two ByteString fields.
    this.field_info_list = immutableCopyOf(list);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GuildMemberInfo))
      return false;
    GuildMemberInfo info = (GuildMemberInfo)other;
    return (equals(this.ruid, info.ruid)) && (equals(this.game_name, info.game_name)) && (equals(this.field_info_list, info.field_info_list));
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.ruid != null ? this.ruid.hashCode() : 0;
      result = result * 37 + (this.game_name != null ? this.game_name.hashCode() : 0);
      // A null list adds 1 instead of 0. With all three fields null, the hash is 0 after ruid,
      // 0*37+0 = 0 after game_name, then 0*37+1 = 1.
      result = result * 37 + (this.field_info_list != null ? this.field_info_list.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GuildMemberInfo>
  {
    public ByteString game_name;
    public List<MemberFieldInfo> field_info_list;
    public ByteString ruid;

    public Builder()
    {
    }

    public Builder(GuildMemberInfo info)
    {
      super(info);
      if (info == null)
        return;
      this.ruid = info.ruid;
      this.game_name = info.game_name;
      // Unlike the ByteString fields, the list is taken through the base's copyOf rather than
      // assigned directly.
      this.field_info_list = GuildMemberInfo.copyOf(info.field_info_list);
    }

    public GuildMemberInfo build()
    {
      checkRequiredFields();
      return new GuildMemberInfo(this);
    }

    public Builder field_info_list(List<MemberFieldInfo> list)
    {
      // checkForNulls from the builder base screens the list for null elements before it is
      // stored, so a bad element is caught at this call rather than at build().
      this.field_info_list = checkForNulls(list);
      return this;
    }

    public Builder game_name(ByteString game_name)
    {
      this.game_name = game_name;
      return this;
    }

    public Builder ruid(ByteString ruid)
    {
      this.ruid = ruid;
      return this;
    }
  }
}
