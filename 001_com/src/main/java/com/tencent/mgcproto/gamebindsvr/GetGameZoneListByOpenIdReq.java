/*
 * Defines an immutable Wire request for the zone list bound to a game openid. The openid, account
 * type and app id are REQUIRED, and the client type is optional. Its field layout matches the
 * uuid-to-openid request, except that tag 1 carries the game openid. Callers fill a Builder and
 * call build, which enforces the required fields and then constructs the message through the
 * private constructor. That constructor delegates to the public one and passes the builder to
 * setBuilder. Direct use of the public constructor skips the required-field check.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetGameZoneListByOpenIdReq extends Message {

  /**
   * Declared defaults that the constructors never apply, so an omitted field stays null.
   */
  public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
  public static final ByteString DEFAULT_ACCOUNT_APPID = ByteString.EMPTY;
  public static final Integer DEFAULT_CLIENTTYPE = 0;

  /**
   * 游戏openid
   */
  @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
  public final ByteString game_openid;

  /**
   * account_type 用户账号类型
   */
  @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
  public final Integer account_type;

  /**
   * account_appid,游戏appid
   */
  @ProtoField(tag = 3, type = BYTES, label = REQUIRED)
  public final ByteString account_appid;

  /**
   * 手机类型
   */
  @ProtoField(tag = 4, type = UINT32)
  public final Integer clienttype;

  public GetGameZoneListByOpenIdReq(ByteString game_openid, Integer account_type, ByteString account_appid, Integer clienttype) {
    this.game_openid = game_openid;
    this.account_type = account_type;
    this.account_appid = account_appid;
    this.clienttype = clienttype;
  }

  private GetGameZoneListByOpenIdReq(Builder builder) {
    this(builder.game_openid, builder.account_type, builder.account_appid, builder.clienttype);
    // setBuilder comes after the delegated constructor has assigned all four fields.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetGameZoneListByOpenIdReq)) return false;
    GetGameZoneListByOpenIdReq other = (GetGameZoneListByOpenIdReq) o;
    // Fields are compared in tag order with the null-safe helper. The first mismatch ends the
    // chain.
    return equals(game_openid, other.game_openid)
        && equals(account_type, other.account_type)
        && equals(account_appid, other.account_appid)
        && equals(clienttype, other.clienttype);
  }

  @Override
  public int hashCode() {
    // A stored 0 means no cached hash yet. Example: game_openid null, account_type 2,
    // account_appid null and clienttype null give 0, 2, 74, then 74*37 = 2738.
    int result = hashCode;
    if (result == 0) {
      result = game_openid != null ? game_openid.hashCode() : 0;
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (account_appid != null ? account_appid.hashCode() : 0);
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGameZoneListByOpenIdReq> {

    public ByteString game_openid;
    public Integer account_type;
    public ByteString account_appid;
    public Integer clienttype;

    public Builder() {
    }

    public Builder(GetGameZoneListByOpenIdReq message) {
      super(message);
      // A null source message leaves every builder field unset. Otherwise the fields are taken
      // over by reference.
      if (message == null) return;
      this.game_openid = message.game_openid;
      this.account_type = message.account_type;
      this.account_appid = message.account_appid;
      this.clienttype = message.clienttype;
    }

    /**
     * 游戏openid
     */
    public Builder game_openid(ByteString game_openid) {
      this.game_openid = game_openid;
      return this;
    }

    /**
     * account_type 用户账号类型
     */
    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    /**
     * account_appid,游戏appid
     */
    public Builder account_appid(ByteString account_appid) {
      this.account_appid = account_appid;
      return this;
    }

    /**
     * 手机类型
     */
    public Builder clienttype(Integer clienttype) {
      this.clienttype = clienttype;
      return this;
    }

    @Override
    public GetGameZoneListByOpenIdReq build() {
      // Rejects a build while game_openid, account_type or account_appid is null. clienttype is
      // optional and may stay null.
      checkRequiredFields();
      return new GetGameZoneListByOpenIdReq(this);
    }
  }
}
