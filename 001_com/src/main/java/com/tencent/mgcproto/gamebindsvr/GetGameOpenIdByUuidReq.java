/*
 * Defines an immutable Wire request that looks up a game openid from a user account uuid. The
 * uuid, account type and app id are all REQUIRED; the client type is optional. Builder collects
 * fields through chained setters. build verifies the required fields and hands the builder to the
 * private constructor, which assigns the fields through the public constructor and then calls
 * setBuilder. The public constructor performs no required-field check, so only the builder path
 * enforces it. equals and hashCode cover all four fields.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 接口说明：用户UUID查询游戏OPENID
 */
public final class GetGameOpenIdByUuidReq extends Message {

  /**
   * Published defaults for absent fields. Nothing here assigns them, so a field that is not given
   * reads as null, not 0 or empty.
   */
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
  public static final ByteString DEFAULT_ACCOUNT_APPID = ByteString.EMPTY;
  public static final Integer DEFAULT_CLIENTTYPE = 0;

  /**
   * 用户账号uuid
   */
  @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
  public final ByteString uuid;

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

  public GetGameOpenIdByUuidReq(ByteString uuid, Integer account_type, ByteString account_appid, Integer clienttype) {
    this.uuid = uuid;
    this.account_type = account_type;
    this.account_appid = account_appid;
    this.clienttype = clienttype;
  }

  private GetGameOpenIdByUuidReq(Builder builder) {
    this(builder.uuid, builder.account_type, builder.account_appid, builder.clienttype);
    // Called last, so the base Message receives the builder after every field is already set.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetGameOpenIdByUuidReq)) return false;
    GetGameOpenIdByUuidReq other = (GetGameOpenIdByUuidReq) o;
    // Null-safe comparison of each field in tag order. The ByteString fields compare by content,
    // not identity.
    return equals(uuid, other.uuid)
        && equals(account_type, other.account_type)
        && equals(account_appid, other.account_appid)
        && equals(clienttype, other.clienttype);
  }

  @Override
  public int hashCode() {
    // Zero marks the cache as empty. Example: uuid null, account_type 1, account_appid null and
    // clienttype 2 give 0, then 1, then 37, then 37*37+2 = 1371, which is stored for later calls.
    int result = hashCode;
    if (result == 0) {
      result = uuid != null ? uuid.hashCode() : 0;
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (account_appid != null ? account_appid.hashCode() : 0);
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGameOpenIdByUuidReq> {

    public ByteString uuid;
    public Integer account_type;
    public ByteString account_appid;
    public Integer clienttype;

    public Builder() {
    }

    public Builder(GetGameOpenIdByUuidReq message) {
      // The base builder receives the source message first, and a null message then leaves every
      // field unset. The ByteString values are shared rather than copied, which is harmless
      // because they are immutable.
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.account_type = message.account_type;
      this.account_appid = message.account_appid;
      this.clienttype = message.clienttype;
    }

    /**
     * 用户账号uuid
     */
    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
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
    public GetGameOpenIdByUuidReq build() {
      // Throws before construction if uuid, account_type or account_appid is null. clienttype
      // alone may be missing.
      checkRequiredFields();
      return new GetGameOpenIdByUuidReq(this);
    }
  }
}
