/*
 * Holds an immutable protobuf message of twelve optional fields, three unsigned 32-bit numbers and
 * nine byte strings, numbered by tags 1 to 12. The nested Builder collects values in public fields
 * through chained setters. Its build() passes the builder to the private constructor, which
 * forwards every field to the public constructor and then calls setBuilder. equals compares all
 * twelve fields in tag order, and hashCode folds them with a multiplier of 37, caching the sum in
 * the inherited hashCode field so later calls skip the work.
 */
package com.tencent.mgcproto.gamectx;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserGameInfo extends Message
{
  /**
   * Defaults are zero for the three numeric fields and empty byte strings for the rest; the
   * byte-string ones are set in the static block below.
   */
  public static final ByteString DEFAULT_GAME_ACCOUNT_APPID;
  public static final Integer DEFAULT_GAME_ACCOUNT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_GAME_AREAID = Integer.valueOf(0);
  public static final ByteString DEFAULT_GAME_AREAID_ALIAS;
  public static final ByteString DEFAULT_GAME_AREAID_NAME;
  public static final ByteString DEFAULT_GAME_GUILD_ID;
  public static final ByteString DEFAULT_GAME_GUILD_NICK;
  public static final ByteString DEFAULT_GAME_LEVEL;
  public static final ByteString DEFAULT_GAME_NICK;
  public static final Integer DEFAULT_GAME_PLAT_ID = Integer.valueOf(0);
  public static final ByteString DEFAULT_GAME_TTXD_RUID;

  /**
   * Field declarations are not in tag order; the public constructor, equals and hashCode follow
   * tags 1 to 12 instead.
   */
  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString game_account_appid;

  /**
   * UINT32 values are kept in a signed Integer, so numbers above 2147483647 read back as negative;
   * the same holds for game_areaid and game_plat_id.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer game_account_type;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer game_areaid;

  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString game_areaid_alias;

  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString game_areaid_name;

  @ProtoField(tag=9, type=Message.Datatype.BYTES)
  public final ByteString game_guild_id;

  @ProtoField(tag=10, type=Message.Datatype.BYTES)
  public final ByteString game_guild_nick;

  @ProtoField(tag=8, type=Message.Datatype.BYTES)
  public final ByteString game_level;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString game_openid;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer game_plat_id;

  @ProtoField(tag=11, type=Message.Datatype.BYTES)
  public final ByteString game_nick;

  @ProtoField(tag=12, type=Message.Datatype.BYTES)
  public final ByteString game_ttxd_ruid;
  /**
   * Has no initializer; the static block below assigns it along with the other byte-string
   * defaults.
   */
  public static final ByteString DEFAULT_GAME_OPENID;

  /**
   * Sets all nine byte-string defaults to ByteString.EMPTY; the three Integer defaults are
   * initialised where they are declared.
   */
  static
  {
    DEFAULT_GAME_ACCOUNT_APPID = ByteString.EMPTY;
    DEFAULT_GAME_AREAID_NAME = ByteString.EMPTY;
    DEFAULT_GAME_AREAID_ALIAS = ByteString.EMPTY;
    DEFAULT_GAME_LEVEL = ByteString.EMPTY;
    DEFAULT_GAME_GUILD_ID = ByteString.EMPTY;
    DEFAULT_GAME_GUILD_NICK = ByteString.EMPTY;
    DEFAULT_GAME_NICK = ByteString.EMPTY;
    DEFAULT_GAME_TTXD_RUID = ByteString.EMPTY;
    DEFAULT_GAME_OPENID = ByteString.EMPTY;
  }

  /**
   * Takes all twelve values in tag order; each is stored as given, so null stays null and no
   * default is substituted.
   */
  public UserGameInfo(ByteString game_openid, Integer game_areaid, Integer game_plat_id, Integer game_account_type, ByteString game_account_appid, ByteString game_areaid_name, ByteString game_areaid_alias, ByteString game_level, ByteString game_guild_id, ByteString game_guild_nick, ByteString game_nick, ByteString game_ttxd_ruid)
  {
    this.game_openid = game_openid;
    this.game_areaid = game_areaid;
    this.game_plat_id = game_plat_id;
    this.game_account_type = game_account_type;
    this.game_account_appid = game_account_appid;
    this.game_areaid_name = game_areaid_name;
    this.game_areaid_alias = game_areaid_alias;
    this.game_level = game_level;
    this.game_guild_id = game_guild_id;
    this.game_guild_nick = game_guild_nick;
    this.game_nick = game_nick;
    this.game_ttxd_ruid = game_ttxd_ruid;
  }

  private UserGameInfo(Builder builder)
  {
    // Fields of a builder that were never set arrive here as null.
    this(builder.game_openid, builder.game_areaid, builder.game_plat_id, builder.game_account_type, builder.game_account_appid, builder.game_areaid_name, builder.game_areaid_alias, builder.game_level, builder.game_guild_id, builder.game_guild_nick, builder.game_nick, builder.game_ttxd_ruid);
    setBuilder(builder);
  }

  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof UserGameInfo))
      return false;
    UserGameInfo info = (UserGameInfo)o;
    // Stops at the first unequal field; because the class is final, the instanceof check above
    // only admits UserGameInfo objects.
    return (equals(this.game_openid, info.game_openid)) && (equals(this.game_areaid, info.game_areaid)) && (equals(this.game_plat_id, info.game_plat_id)) && (equals(this.game_account_type, info.game_account_type)) && (equals(this.game_account_appid, info.game_account_appid)) && (equals(this.game_areaid_name, info.game_areaid_name)) && (equals(this.game_areaid_alias, info.game_areaid_alias)) && (equals(this.game_level, info.game_level)) && (equals(this.game_guild_id, info.game_guild_id)) && (equals(this.game_guild_nick, info.game_guild_nick)) && (equals(this.game_nick, info.game_nick)) && (equals(this.game_ttxd_ruid, info.game_ttxd_ruid));
  }

  public int hashCode()
  {
    // A cached 0 counts as not computed, so a message whose fields all hash to 0, such as one with
    // every field null, repeats the work on each call and still returns 0.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.game_openid != null ? this.game_openid.hashCode() : 0;
      // Worked example: openid null, game_areaid 2 and game_plat_id 1 give 0, then 0*37+2 = 2,
      // then 2*37+1 = 75; each later field multiplies by 37 again, and int overflow simply wraps.
      i = i * 37 + (this.game_areaid != null ? this.game_areaid.hashCode() : 0);
      i = i * 37 + (this.game_plat_id != null ? this.game_plat_id.hashCode() : 0);
      i = i * 37 + (this.game_account_type != null ? this.game_account_type.hashCode() : 0);
      i = i * 37 + (this.game_account_appid != null ? this.game_account_appid.hashCode() : 0);
      i = i * 37 + (this.game_areaid_name != null ? this.game_areaid_name.hashCode() : 0);
      i = i * 37 + (this.game_areaid_alias != null ? this.game_areaid_alias.hashCode() : 0);
      i = i * 37 + (this.game_level != null ? this.game_level.hashCode() : 0);
      i = i * 37 + (this.game_guild_id != null ? this.game_guild_id.hashCode() : 0);
      i = i * 37 + (this.game_guild_nick != null ? this.game_guild_nick.hashCode() : 0);
      i = i * 37 + (this.game_nick != null ? this.game_nick.hashCode() : 0);
      i = i * 37 + (this.game_ttxd_ruid != null ? this.game_ttxd_ruid.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  /**
   * Holds one public field per message field; setters return the same builder so calls can be
   * chained, and nothing here checks values or fills in defaults.
   */
  public static final class Builder extends Message.Builder<UserGameInfo>
  {
    public ByteString game_account_appid;
    public Integer game_account_type;
    public Integer game_areaid;
    public ByteString game_areaid_alias;
    public ByteString game_areaid_name;
    public ByteString game_guild_id;
    public ByteString game_guild_nick;
    public ByteString game_level;
    public ByteString game_openid;
    public Integer game_plat_id;
    public ByteString game_nick;
    public ByteString game_ttxd_ruid;

    public Builder()
    {
    }

    /**
     * With a null info the builder starts with all fields null; otherwise it copies each field
     * reference, so build() without changes yields a message equal to info.
     */
    public Builder(UserGameInfo info)
    {
      super(info);
      if (info != null)
      {
        this.game_openid = info.game_openid;
        this.game_areaid = info.game_areaid;
        this.game_plat_id = info.game_plat_id;
        this.game_account_type = info.game_account_type;
        this.game_account_appid = info.game_account_appid;
        this.game_areaid_name = info.game_areaid_name;
        this.game_areaid_alias = info.game_areaid_alias;
        this.game_level = info.game_level;
        this.game_guild_id = info.game_guild_id;
        this.game_guild_nick = info.game_guild_nick;
        this.game_nick = info.game_nick;
        this.game_ttxd_ruid = info.game_ttxd_ruid;
      }
    }

    public UserGameInfo build()
    {
      // Every call creates a new message from the builder's current fields, so one builder can be
      // adjusted and built again.
      return new UserGameInfo(this);
    }

    /**
     * Each setter overwrites only its own field, including with null, which clears a value set
     * earlier.
     */
    public Builder game_account_appid(ByteString game_account_appid)
    {
      this.game_account_appid = game_account_appid;
      return this;
    }

    public Builder game_account_type(Integer game_account_type)
    {
      this.game_account_type = game_account_type;
      return this;
    }

    public Builder game_areaid(Integer game_areaid)
    {
      this.game_areaid = game_areaid;
      return this;
    }

    public Builder game_areaid_alias(ByteString game_areaid_alias)
    {
      this.game_areaid_alias = game_areaid_alias;
      return this;
    }

    public Builder game_areaid_name(ByteString game_areaid_name)
    {
      this.game_areaid_name = game_areaid_name;
      return this;
    }

    public Builder game_guild_id(ByteString game_guild_id)
    {
      this.game_guild_id = game_guild_id;
      return this;
    }

    public Builder game_guild_nick(ByteString game_guild_nick)
    {
      this.game_guild_nick = game_guild_nick;
      return this;
    }

    public Builder game_level(ByteString game_level)
    {
      this.game_level = game_level;
      return this;
    }

    public Builder game_openid(ByteString game_openid)
    {
      this.game_openid = game_openid;
      return this;
    }

    public Builder game_plat_id(Integer game_plat_id)
    {
      this.game_plat_id = game_plat_id;
      return this;
    }

    public Builder game_ttxd_ruid(ByteString game_ttxd_ruid)
    {
      this.game_ttxd_ruid = game_ttxd_ruid;
      return this;
    }

    public Builder game_nick(ByteString game_nick)
    {
      this.game_nick = game_nick;
      return this;
    }
  }
}
