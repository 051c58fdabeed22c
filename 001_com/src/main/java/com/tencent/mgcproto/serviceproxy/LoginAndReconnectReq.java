/*
 * Holds the fields of a login-or-reconnect request as an immutable Wire message. A caller fills a
 * Builder through its chained setters, and build runs the base check for REQUIRED fields, of which
 * only account_name is one, before a private constructor copies the eight values across. The
 * public constructor takes all eight values directly. equals compares the fields pairwise, and
 * hashCode folds them with a factor of 37 and caches the result in the base class's hashCode
 * field.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class LoginAndReconnectReq extends Message {
  /**
   * The DEFAULT_ constants are never applied here: a field left unset stays null in the built
   * message, so code that reads it must fall back to these values itself.
   */
  public static final String DEFAULT_ACCOUNT_NAME = "";

  public static final String DEFAULT_DEVNAME = "";

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final Long DEFAULT_OPENAPPID = 0L;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_AREAID = 0;

  public static final ByteString DEFAULT_MACHINECODE = ByteString.EMPTY;

  public static final Integer DEFAULT_CONN_FLAG = 0;

  /**
   * 用户id
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String account_name;

  /**
   * 用户类型
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer account_type;

  @ProtoField(tag = 3, type = Message.Datatype.UINT64)
  public final Long openappid;

  /**
   * 客户端类型
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer areaid;

  /**
   * 机器特征码
   */
  @ProtoField(tag = 6, type = Message.Datatype.BYTES)
  public final ByteString machinecode;

  /**
   * 机器信息
   */
  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String devName;

  /**
   * 客户端连接特征标记
   */
  @ProtoField(tag = 8, type = Message.Datatype.UINT32)
  public final Integer conn_flag;

  /**
   * Assigns the values as given, nulls included, without the REQUIRED check that Builder.build
   * runs first.
   */
  public LoginAndReconnectReq(String account_name, Integer account_type, Long openappid, Integer client_type, Integer areaid, ByteString machinecode, String devName, Integer conn_flag) {
    this.account_name = account_name;
    this.account_type = account_type;
    this.openappid = openappid;
    this.client_type = client_type;
    this.areaid = areaid;
    this.machinecode = machinecode;
    this.devName = devName;
    this.conn_flag = conn_flag;
  }

  private LoginAndReconnectReq(Builder builder) {
    this(builder.account_name, builder.account_type, builder.openappid, builder.client_type, builder.areaid, builder.machinecode, builder.devName, builder.conn_flag);
    // Passes the builder to the Message base once all eight fields are assigned; the public
    // constructor never makes this call.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginAndReconnectReq)) return false;
    LoginAndReconnectReq o = (LoginAndReconnectReq) other;
    // Compares through the base class's two-argument equals in declaration order, and the && chain
    // stops at the first field that differs.
    return equals(account_name, o.account_name)
        && equals(account_type, o.account_type)
        && equals(openappid, o.openappid)
        && equals(client_type, o.client_type)
        && equals(areaid, o.areaid)
        && equals(machinecode, o.machinecode)
        && equals(devName, o.devName)
        && equals(conn_flag, o.conn_flag);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the hash is not computed yet, so a hash that really comes out as zero is
    // recomputed on every call; it gives the same value each time because the fields are final.
    if (result == 0) {
      // A null field adds 0, and each running total is multiplied by 37 before the next field is
      // added, with int overflow wrapping silently.
      result = account_name != null ? account_name.hashCode() : 0;
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (openappid != null ? openappid.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (areaid != null ? areaid.hashCode() : 0);
      result = result * 37 + (machinecode != null ? machinecode.hashCode() : 0);
      result = result * 37 + (devName != null ? devName.hashCode() : 0);
      result = result * 37 + (conn_flag != null ? conn_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Staging area for one request; the public fields and the chained setters write the same slots,
   * and build may be called again after further changes to make another message.
   */
  public static final class Builder extends Message.Builder<LoginAndReconnectReq> {

    public String account_name;

    public Integer account_type;

    public Long openappid;

    public Integer client_type;

    public Integer areaid;

    public ByteString machinecode;

    public String devName;

    public Integer conn_flag;

    public Builder() {
    }

    /**
     * Starts from an existing message so that a few fields can be changed and rebuilt; with a null
     * message the early return leaves every field here null.
     */
    public Builder(LoginAndReconnectReq message) {
      super(message);
      if (message == null) return;
      this.account_name = message.account_name;
      this.account_type = message.account_type;
      this.openappid = message.openappid;
      this.client_type = message.client_type;
      this.areaid = message.areaid;
      this.machinecode = message.machinecode;
      this.devName = message.devName;
      this.conn_flag = message.conn_flag;
    }

    /**
     * 用户id
     */
    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    /**
     * 用户类型
     */
    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder openappid(Long openappid) {
      this.openappid = openappid;
      return this;
    }

    /**
     * 客户端类型
     */
    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder areaid(Integer areaid) {
      this.areaid = areaid;
      return this;
    }

    /**
     * 机器特征码
     */
    public Builder machinecode(ByteString machinecode) {
      this.machinecode = machinecode;
      return this;
    }

    /**
     * 机器信息
     */
    public Builder devName(String devName) {
      this.devName = devName;
      return this;
    }

    /**
     * 客户端连接特征标记
     */
    public Builder conn_flag(Integer conn_flag) {
      this.conn_flag = conn_flag;
      return this;
    }

    @Override
    public LoginAndReconnectReq build() {
      // Runs the base check for fields labelled REQUIRED, here only account_name, so the other
      // seven may stay unset.
      checkRequiredFields();
      return new LoginAndReconnectReq(this);
    }
  }
}
