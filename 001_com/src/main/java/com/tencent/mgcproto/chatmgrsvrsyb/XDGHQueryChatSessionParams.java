/*
 * Describes the parameters of a guild team query as a protobuf message: ruid and guild id as raw
 * bytes, plus three unsigned integer identifiers for area, platform and account type. All five
 * fields are REQUIRED, so build() checks every one before the private constructor copies the
 * builder's values into the final fields; the public constructor skips that check. Equality
 * compares all five fields, and the hash is cached after first use.
 */
package com.tencent.mgcproto.chatmgrsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 查询血代公会队伍请求
 */
public final class XDGHQueryChatSessionParams
    extends Message
{
  /**
   * Reference defaults only; neither constructor reads these constants.
   */
  public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
  public static final Integer DEFAULT_AREAID = Integer.valueOf(0);
  public static final Integer DEFAULT_PLAT_ID = Integer.valueOf(0);
  public static final Integer DEFAULT_ACCOUNT_ID = Integer.valueOf(0);
  public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString ruid;

  /**
   * The three UINT32 fields are Java Integers, so wire values above 2147483647 appear negative.
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer areaid;

  /**
   * 创角渠道id
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer plat_id;

  /**
   * 账号类型
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer account_id;

  /**
   * 血代公会ID
   */
  @ProtoField(tag = 5, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString guildid;

  /**
   * Assigns all five values with no null check, so a message made here can lack the required
   * fields that build() checks for.
   */
  public XDGHQueryChatSessionParams(ByteString ruid, Integer areaid, Integer plat_id, Integer account_id, ByteString guildid)
  {
    this.ruid = ruid;
    this.areaid = areaid;
    this.plat_id = plat_id;
    this.account_id = account_id;
    this.guildid = guildid;
  }

  private XDGHQueryChatSessionParams(Builder builder)
  {
    this(builder.ruid, builder.areaid, builder.plat_id, builder.account_id, builder.guildid);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if ((other == this)) {
      return true;
    }
    if (!(other instanceof XDGHQueryChatSessionParams)) {
      return false;
    }
    XDGHQueryChatSessionParams o = (XDGHQueryChatSessionParams)other;
    return (equals(this.ruid, o.ruid)) && (equals(this.areaid, o.areaid)) && (equals(this.plat_id, o.plat_id)) && (equals(this.account_id, o.account_id)) &&
      (equals(this.guildid, o.guildid));
  }

  /**
   * Computes ((((ruid*37+areaid)*37+plat_id)*37+account_id)*37+guildid) from the field hashes,
   * using 0 for null; for example areaid=1 with every other field null gives 1*37*37*37 = 50653,
   * since Integer.hashCode returns the value itself.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int i;
      if (this.ruid != null) {
        i = this.ruid.hashCode();
      } else {
        i = 0;
      }
      result = i * 37;
      if (this.areaid != null) {
        i = this.areaid.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.plat_id != null) {
        i = this.plat_id.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.account_id != null) {
        i = this.account_id.hashCode();
      } else {
        i = 0;
      }
      result = (result + i) * 37;
      if (this.guildid != null) {
        i = this.guildid.hashCode();
      } else {
        i = 0;
      }
      result = result + i;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
      extends Message.Builder<XDGHQueryChatSessionParams>
  {
    public ByteString ruid;
    public Integer areaid;
    public Integer plat_id;
    public Integer account_id;
    public ByteString guildid;

    public Builder() {}

    /**
     * Copies an existing message's fields so one value can be changed before rebuilding; a null
     * message leaves the builder empty.
     */
    public Builder(XDGHQueryChatSessionParams message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.ruid = message.ruid;
      this.areaid = message.areaid;
      this.plat_id = message.plat_id;
      this.account_id = message.account_id;
      this.guildid = message.guildid;
    }

    public Builder ruid(ByteString ruid)
    {
      this.ruid = ruid;
      return this;
    }

    public Builder areaid(Integer areaid)
    {
      this.areaid = areaid;
      return this;
    }

    public Builder plat_id(Integer plat_id)
    {
      this.plat_id = plat_id;
      return this;
    }

    public Builder account_id(Integer account_id)
    {
      this.account_id = account_id;
      return this;
    }

    public Builder guildid(ByteString guildid)
    {
      this.guildid = guildid;
      return this;
    }

    /**
     * checkRequiredFields runs first and covers all five REQUIRED fields, before any message
     * object exists.
     */
    public XDGHQueryChatSessionParams build()
    {
      checkRequiredFields();
      return new XDGHQueryChatSessionParams(this);
    }
  }
}
