/*
 * Defines an immutable Wire request that asks for the MT2 zone bindings of a game openid. It
 * carries only two fields, both REQUIRED: the openid bytes and the account type. Builder.build
 * checks both fields before the private constructor delegates to the public one and calls
 * setBuilder. equals and hashCode compare and hash both fields.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * ****MT2区列表服务接口******
 * <p>
 * 根据 OPENID 获取该用户MT2游戏绑定的游戏区信息
 */
public final class GetMt2GameZoneListReq extends Message {

  /**
   * Defaults declared for absent fields but never applied by the constructors, so unset fields are
   * null.
   */
  public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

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

  public GetMt2GameZoneListReq(ByteString game_openid, Integer account_type) {
    this.game_openid = game_openid;
    this.account_type = account_type;
  }

  private GetMt2GameZoneListReq(Builder builder) {
    this(builder.game_openid, builder.account_type);
    // Runs after both fields have been assigned by the public constructor.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetMt2GameZoneListReq)) return false;
    GetMt2GameZoneListReq other = (GetMt2GameZoneListReq) o;
    // Both fields must be equal under the null-safe helper. The openid bytes compare by content.
    return equals(game_openid, other.game_openid)
        && equals(account_type, other.account_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: game_openid null and account_type 5 give 0, then 0*37+5 = 5. If both are null the
      // hash is 0, so it is recomputed on each call.
      result = game_openid != null ? game_openid.hashCode() : 0;
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetMt2GameZoneListReq> {

    public ByteString game_openid;
    public Integer account_type;

    public Builder() {
    }

    public Builder(GetMt2GameZoneListReq message) {
      super(message);
      // With a null source message both builder fields stay null, and build would then fail.
      if (message == null) return;
      this.game_openid = message.game_openid;
      this.account_type = message.account_type;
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

    @Override
    public GetMt2GameZoneListReq build() {
      // Throws while either game_openid or account_type is null, because both are REQUIRED.
      checkRequiredFields();
      return new GetMt2GameZoneListReq(this);
    }
  }
}
