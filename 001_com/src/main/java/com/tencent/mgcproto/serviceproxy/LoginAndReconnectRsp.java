/*
 * Holds a login-or-reconnect response as an immutable Wire message whose only REQUIRED field is
 * result. Values travel from a Builder, through build's required-field check, into a private
 * constructor that copies them. equals and hashCode cover all six fields, and the hash is cached
 * after the first call.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class LoginAndReconnectRsp extends Message {
  /**
   * Neither constructor fills in these defaults; an absent field stays null and readers substitute
   * these values.
   */
  public static final String DEFAULT_ERRMSG = "";

  public static final String DEFAULT_OPENID = "";

  public static final String DEFAULT_UUID = "";

  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_ONLINE_TIMEOUT = 0;

  public static final Integer DEFAULT_SVR_CURTIME = 0;

  /**
   * 错误码
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer result;

  /**
   * 错误描述
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String errMsg;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String uuid;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String openid;

  /**
   * 超时时间
   */
  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer online_timeout;

  /**
   * 服务器时间戳
   */
  @ProtoField(tag = 6, type = Message.Datatype.UINT32)
  public final Integer svr_curtime;

  /**
   * Stores the six values as given; the REQUIRED check on result happens only in Builder.build.
   */
  public LoginAndReconnectRsp(Integer result, String errMsg, String uuid, String openid, Integer online_timeout, Integer svr_curtime) {
    this.result = result;
    this.errMsg = errMsg;
    this.uuid = uuid;
    this.openid = openid;
    this.online_timeout = online_timeout;
    this.svr_curtime = svr_curtime;
  }

  private LoginAndReconnectRsp(Builder builder) {
    this(builder.result, builder.errMsg, builder.uuid, builder.openid, builder.online_timeout, builder.svr_curtime);
    // Hands the builder to the Message base after the six fields are copied.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginAndReconnectRsp)) return false;
    LoginAndReconnectRsp o = (LoginAndReconnectRsp) other;
    // Compares field by field, so two responses that differ only in errMsg are unequal.
    return equals(result, o.result)
        && equals(errMsg, o.errMsg)
        && equals(uuid, o.uuid)
        && equals(openid, o.openid)
        && equals(online_timeout, o.online_timeout)
        && equals(svr_curtime, o.svr_curtime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // this.result is needed because the local result shadows the field. For example, with result
      // 1 and the other five fields null, the total is 1 * 37^5 = 69343957.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errMsg != null ? errMsg.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (openid != null ? openid.hashCode() : 0);
      result = result * 37 + (online_timeout != null ? online_timeout.hashCode() : 0);
      result = result * 37 + (svr_curtime != null ? svr_curtime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<LoginAndReconnectRsp> {

    /**
     * Public fields let callers set values without the setters; build reads them as they stand
     * when it is called.
     */
    public Integer result;

    public String errMsg;

    public String uuid;

    public String openid;

    public Integer online_timeout;

    public Integer svr_curtime;

    public Builder() {
    }

    /**
     * Copies every field of an existing message so that some can be changed before rebuilding;
     * with null, all fields stay null.
     */
    public Builder(LoginAndReconnectRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errMsg = message.errMsg;
      this.uuid = message.uuid;
      this.openid = message.openid;
      this.online_timeout = message.online_timeout;
      this.svr_curtime = message.svr_curtime;
    }

    /**
     * 错误码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误描述
     */
    public Builder errMsg(String errMsg) {
      this.errMsg = errMsg;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder openid(String openid) {
      this.openid = openid;
      return this;
    }

    /**
     * 超时时间
     */
    public Builder online_timeout(Integer online_timeout) {
      this.online_timeout = online_timeout;
      return this;
    }

    /**
     * 服务器时间戳
     */
    public Builder svr_curtime(Integer svr_curtime) {
      this.svr_curtime = svr_curtime;
      return this;
    }

    @Override
    public LoginAndReconnectRsp build() {
      // Fails the build while result is still unset; errMsg, uuid, openid, online_timeout and
      // svr_curtime are optional.
      checkRequiredFields();
      return new LoginAndReconnectRsp(this);
    }
  }
}
