/*
 * Immutable protobuf message with eight optional fields under tags 1 to 8: raw byte strings for
 * the openid, app id, area name, area alias and level, and unsigned integers for the area,
 * platform and account type. Messages come from the public constructor or from Builder, whose
 * build() hands itself to a private constructor that copies all eight fields and then calls
 * setBuilder. equals and hashCode both cover all eight fields, so equal messages hash alike, and
 * the hash is cached after it is first computed.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserGameInfo extends Message {

  /**
   * Default values for absent fields, all empty or zero; the constructors never substitute them,
   * so a field left unset stays null.
   */
  public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
  public static final Integer DEFAULT_GAME_AREAID = 0;
  public static final Integer DEFAULT_GAME_PLAT_ID = 0;
  public static final Integer DEFAULT_GAME_ACCOUNT_TYPE = 0;
  public static final ByteString DEFAULT_GAME_ACCOUNT_APPID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_AREAID_NAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_AREAID_ALIAS = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_LEVEL = ByteString.EMPTY;

  /**
   * BYTES fields stay as raw okio ByteString, so text such as the area name has to be decoded by
   * the reader with the charset the sender used.
   */
  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString game_openid;

  /**
   * UINT32 values are held in a signed Integer, so a wire value of 2^31 or more reads as negative
   * here while its bits are kept.
   */
  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer game_areaid;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer game_plat_id;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer game_account_type;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString game_account_appid;

  @ProtoField(tag = 6, type = Datatype.BYTES)
  public final ByteString game_areaid_name;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString game_areaid_alias;

  @ProtoField(tag = 8, type = Datatype.BYTES)
  public final ByteString game_level;

  /**
   * Stores the arguments exactly as given, nulls included, with no defaults or checks applied.
   */
  public UserGameInfo(ByteString game_openid, Integer game_areaid, Integer game_plat_id, Integer game_account_type, ByteString game_account_appid, ByteString game_areaid_name, ByteString game_areaid_alias, ByteString game_level) {
    this.game_openid = game_openid;
    this.game_areaid = game_areaid;
    this.game_plat_id = game_plat_id;
    this.game_account_type = game_account_type;
    this.game_account_appid = game_account_appid;
    this.game_areaid_name = game_areaid_name;
    this.game_areaid_alias = game_areaid_alias;
    this.game_level = game_level;
  }

  private UserGameInfo(Builder builder) {
    this(builder.game_openid, builder.game_areaid, builder.game_plat_id, builder.game_account_type, builder.game_account_appid, builder.game_areaid_name, builder.game_areaid_alias, builder.game_level);
    // setBuilder comes after this(...) because Java requires the delegating constructor call to be
    // the first statement.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGameInfo)) return false;
    UserGameInfo o = (UserGameInfo) other;
    // Fields are compared in declaration order with the inherited two-argument equals helper, and
    // the chain stops at the first mismatch.
    return equals(game_openid, o.game_openid)
        && equals(game_areaid, o.game_areaid)
        && equals(game_plat_id, o.game_plat_id)
        && equals(game_account_type, o.game_account_type)
        && equals(game_account_appid, o.game_account_appid)
        && equals(game_areaid_name, o.game_areaid_name)
        && equals(game_areaid_alias, o.game_areaid_alias)
        && equals(game_level, o.game_level);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field is the cache, with 0 meaning not yet computed, so a message
    // whose fields combine to 0, such as one with every field null, is rehashed on every call.
    int result = hashCode;
    if (result == 0) {
      // Each later step multiplies by 37 and adds the next field's hash, null counting as 0 and
      // int overflow wrapping; with only game_level set, every earlier step stays 0 and the result
      // is just game_level.hashCode().
      result = game_openid != null ? game_openid.hashCode() : 0;
      result = result * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
      result = result * 37 + (game_plat_id != null ? game_plat_id.hashCode() : 0);
      result = result * 37 + (game_account_type != null ? game_account_type.hashCode() : 0);
      result = result * 37 + (game_account_appid != null ? game_account_appid.hashCode() : 0);
      result = result * 37 + (game_areaid_name != null ? game_areaid_name.hashCode() : 0);
      result = result * 37 + (game_areaid_alias != null ? game_areaid_alias.hashCode() : 0);
      result = result * 37 + (game_level != null ? game_level.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UserGameInfo> {

    public ByteString game_openid;
    public Integer game_areaid;
    public Integer game_plat_id;
    public Integer game_account_type;
    public ByteString game_account_appid;
    public ByteString game_areaid_name;
    public ByteString game_areaid_alias;
    public ByteString game_level;

    public Builder() {
    }

    /**
     * Starts from an existing message's values, or leaves every field null when message is null;
     * the references are shared, but ByteString and Integer are immutable, so the two objects
     * cannot change each other.
     */
    public Builder(UserGameInfo message) {
      super(message);
      if (message == null) return;
      this.game_openid = message.game_openid;
      this.game_areaid = message.game_areaid;
      this.game_plat_id = message.game_plat_id;
      this.game_account_type = message.game_account_type;
      this.game_account_appid = message.game_account_appid;
      this.game_areaid_name = message.game_areaid_name;
      this.game_areaid_alias = message.game_areaid_alias;
      this.game_level = message.game_level;
    }

    public Builder game_openid(ByteString game_openid) {
      this.game_openid = game_openid;
      return this;
    }

    public Builder game_areaid(Integer game_areaid) {
      this.game_areaid = game_areaid;
      return this;
    }

    public Builder game_plat_id(Integer game_plat_id) {
      this.game_plat_id = game_plat_id;
      return this;
    }

    public Builder game_account_type(Integer game_account_type) {
      this.game_account_type = game_account_type;
      return this;
    }

    public Builder game_account_appid(ByteString game_account_appid) {
      this.game_account_appid = game_account_appid;
      return this;
    }

    public Builder game_areaid_name(ByteString game_areaid_name) {
      this.game_areaid_name = game_areaid_name;
      return this;
    }

    public Builder game_areaid_alias(ByteString game_areaid_alias) {
      this.game_areaid_alias = game_areaid_alias;
      return this;
    }

    public Builder game_level(ByteString game_level) {
      this.game_level = game_level;
      return this;
    }

    @Override
    public UserGameInfo build() {
      // No field here is REQUIRED, so build() skips checkRequiredFields and any mix of nulls still
      // yields a message.
      return new UserGameInfo(this);
    }
  }
}
