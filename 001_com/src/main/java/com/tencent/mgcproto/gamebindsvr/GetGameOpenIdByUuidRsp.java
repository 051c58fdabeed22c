/*
 * Defines an immutable Wire response to the uuid-to-openid lookup. It holds a required result code
 * plus optional error message and game openid bytes. Builder.build checks that result is set
 * before the private constructor assigns the fields and calls setBuilder. The public constructor
 * sets the fields directly, without that check. equals and hashCode are field-wise, and the hash
 * is cached in the base class.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetGameOpenIdByUuidRsp extends Message {

  /**
   * Default values declared for absent fields. They are never assigned by the constructors, so
   * unset fields read as null.
   */
  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;

  /**
   * 返回码
   */
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  /**
   * 错误信息
   */
  @ProtoField(tag = 2, type = BYTES)
  public final ByteString errmsg;

  /**
   * 游戏openid
   */
  @ProtoField(tag = 3, type = BYTES)
  public final ByteString game_openid;

  public GetGameOpenIdByUuidRsp(Integer result, ByteString errmsg, ByteString game_openid) {
    this.result = result;
    this.errmsg = errmsg;
    this.game_openid = game_openid;
  }

  private GetGameOpenIdByUuidRsp(Builder builder) {
    this(builder.result, builder.errmsg, builder.game_openid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetGameOpenIdByUuidRsp)) return false;
    GetGameOpenIdByUuidRsp other = (GetGameOpenIdByUuidRsp) o;
    // All three fields must match, using the null-safe static helper. ByteString contents are
    // compared byte for byte.
    return equals(result, other.result)
        && equals(errmsg, other.errmsg)
        && equals(game_openid, other.game_openid);
  }

  @Override
  public int hashCode() {
    // Example: result 3 with errmsg and game_openid null hashes to 3, then 3*37 = 111, then 111*37
    // = 4107. That value is cached, so later calls skip the arithmetic unless the result is 0.
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (game_openid != null ? game_openid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGameOpenIdByUuidRsp> {

    public Integer result;
    public ByteString errmsg;
    public ByteString game_openid;

    public Builder() {
    }

    /**
     * A null message leaves the builder empty. Otherwise all three fields are shared with the
     * source, which is fine because Integer and ByteString are immutable.
     */
    public Builder(GetGameOpenIdByUuidRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errmsg = message.errmsg;
      this.game_openid = message.game_openid;
    }

    /**
     * 返回码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    /**
     * 游戏openid
     */
    public Builder game_openid(ByteString game_openid) {
      this.game_openid = game_openid;
      return this;
    }

    @Override
    public GetGameOpenIdByUuidRsp build() {
      // Only result is REQUIRED, so a builder that has just result set still builds. A missing
      // game_openid must be checked by the caller.
      checkRequiredFields();
      return new GetGameOpenIdByUuidRsp(this);
    }
  }
}
