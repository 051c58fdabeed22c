/*
 * Protobuf message for one daily-active-user report: a required user_uuid string under tag 1 and
 * twelve optional fields for client type and version, game id, account type and identifiers, an
 * event id, source and count, and two flags. Messages come from the public constructor or from
 * Builder, whose build() runs the inherited checkRequiredFields before the private constructor
 * copies all thirteen fields and calls setBuilder. ReportDauReq carries one of these as its
 * required field, and equals and hashCode both walk all thirteen fields in declaration order.
 */
package com.tencent.mgcproto.dausvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class DAUInfo extends Message {

  /**
   * Default values for absent fields, all empty strings or zero; the constructors never substitute
   * them, so unset fields remain null.
   */
  public static final String DEFAULT_USER_OPENID = "";
  public static final String DEFAULT_USER_UUID = "";
  public static final String DEFAULT_USER_WX_OPENID = "";
  public static final Integer DEFAULT_CLIENT_TYPE = 0;
  public static final Integer DEFAULT_GAME_ID = 0;
  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
  public static final Long DEFAULT_USER_QQ = 0L;
  public static final Integer DEFAULT_DAU_EVENT_ID = 0;
  public static final Integer DEFAULT_DAU_EVENT_SRC = 0;
  public static final Integer DEFAULT_DAU_EVENT_NUM = 0;
  public static final Integer DEFAULT_CLIENT_VER = 0;
  public static final Integer DEFAULT_SPECIAL_ZONE_FLAG = 0;
  public static final Integer DEFAULT_GAME_INSTALL_FLAG = 0;

  /**
   * user_uuid is the only REQUIRED field, so it is the one whose absence the Builder path checks;
   * the public constructor does not check it.
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
  public final String user_uuid;

  /**
   * UINT32 fields are held in a signed Integer, so wire values of 2^31 and above read as negative
   * while keeping their bits.
   */
  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer game_id;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String user_openid;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer account_type;

  /**
   * user_qq is UINT64 kept in a signed Long, so values of 2^63 and above appear negative.
   */
  @ProtoField(tag = 6, type = Datatype.UINT64)
  public final Long user_qq;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String user_wx_openid;

  @ProtoField(tag = 8, type = Datatype.UINT32)
  public final Integer dau_event_id;

  @ProtoField(tag = 9, type = Datatype.UINT32)
  public final Integer dau_event_src;

  @ProtoField(tag = 10, type = Datatype.UINT32)
  public final Integer dau_event_num;

  @ProtoField(tag = 11, type = Datatype.UINT32)
  public final Integer client_ver;

  @ProtoField(tag = 12, type = Datatype.UINT32)
  public final Integer special_zone_flag;

  @ProtoField(tag = 13, type = Datatype.UINT32)
  public final Integer game_install_flag;

  /**
   * Assigns all thirteen arguments unchecked, so it can create a message with a null user_uuid
   * that the Builder path would stop at checkRequiredFields.
   */
  public DAUInfo(String user_uuid, Integer client_type, Integer game_id, String user_openid, Integer account_type, Long user_qq, String user_wx_openid, Integer dau_event_id, Integer dau_event_src, Integer dau_event_num, Integer client_ver, Integer special_zone_flag, Integer game_install_flag) {
    this.user_uuid = user_uuid;
    this.client_type = client_type;
    this.game_id = game_id;
    this.user_openid = user_openid;
    this.account_type = account_type;
    this.user_qq = user_qq;
    this.user_wx_openid = user_wx_openid;
    this.dau_event_id = dau_event_id;
    this.dau_event_src = dau_event_src;
    this.dau_event_num = dau_event_num;
    this.client_ver = client_ver;
    this.special_zone_flag = special_zone_flag;
    this.game_install_flag = game_install_flag;
  }

  private DAUInfo(Builder builder) {
    this(builder.user_uuid, builder.client_type, builder.game_id, builder.user_openid, builder.account_type, builder.user_qq, builder.user_wx_openid, builder.dau_event_id, builder.dau_event_src, builder.dau_event_num, builder.client_ver, builder.special_zone_flag, builder.game_install_flag);
    // setBuilder follows this(...) because Java requires the delegating constructor call to come
    // first.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DAUInfo)) return false;
    DAUInfo o = (DAUInfo) other;
    // Fields are compared in declaration order with the inherited two-argument equals helper; the
    // first mismatch ends the chain.
    return equals(user_uuid, o.user_uuid)
        && equals(client_type, o.client_type)
        && equals(game_id, o.game_id)
        && equals(user_openid, o.user_openid)
        && equals(account_type, o.account_type)
        && equals(user_qq, o.user_qq)
        && equals(user_wx_openid, o.user_wx_openid)
        && equals(dau_event_id, o.dau_event_id)
        && equals(dau_event_src, o.dau_event_src)
        && equals(dau_event_num, o.dau_event_num)
        && equals(client_ver, o.client_ver)
        && equals(special_zone_flag, o.special_zone_flag)
        && equals(game_install_flag, o.game_install_flag);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed; a message whose
    // combined hash is 0, such as one with every field null, is rehashed on each call.
    int result = hashCode;
    if (result == 0) {
      // Starts from user_uuid's hash, then for each later field multiplies by 37 and adds that
      // field's hash (null counts as 0), with int overflow wrapping; with only game_install_flag =
      // 1 set, every earlier step is 0 and the result is 1.
      result = user_uuid != null ? user_uuid.hashCode() : 0;
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (user_openid != null ? user_openid.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (user_qq != null ? user_qq.hashCode() : 0);
      result = result * 37 + (user_wx_openid != null ? user_wx_openid.hashCode() : 0);
      result = result * 37 + (dau_event_id != null ? dau_event_id.hashCode() : 0);
      result = result * 37 + (dau_event_src != null ? dau_event_src.hashCode() : 0);
      result = result * 37 + (dau_event_num != null ? dau_event_num.hashCode() : 0);
      result = result * 37 + (client_ver != null ? client_ver.hashCode() : 0);
      result = result * 37 + (special_zone_flag != null ? special_zone_flag.hashCode() : 0);
      result = result * 37 + (game_install_flag != null ? game_install_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable staging object: its public fields can be assigned directly or through the chaining
   * setters, and nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<DAUInfo> {

    public String user_uuid;
    public Integer client_type;
    public Integer game_id;
    public String user_openid;
    public Integer account_type;
    public Long user_qq;
    public String user_wx_openid;
    public Integer dau_event_id;
    public Integer dau_event_src;
    public Integer dau_event_num;
    public Integer client_ver;
    public Integer special_zone_flag;
    public Integer game_install_flag;

    public Builder() {
    }

    /**
     * Copies every field reference from message, or leaves all of them null when message is null;
     * String, Integer and Long are immutable, so the builder and the message cannot change each
     * other through these references.
     */
    public Builder(DAUInfo message) {
      super(message);
      if (message == null) return;
      this.user_uuid = message.user_uuid;
      this.client_type = message.client_type;
      this.game_id = message.game_id;
      this.user_openid = message.user_openid;
      this.account_type = message.account_type;
      this.user_qq = message.user_qq;
      this.user_wx_openid = message.user_wx_openid;
      this.dau_event_id = message.dau_event_id;
      this.dau_event_src = message.dau_event_src;
      this.dau_event_num = message.dau_event_num;
      this.client_ver = message.client_ver;
      this.special_zone_flag = message.special_zone_flag;
      this.game_install_flag = message.game_install_flag;
    }

    public Builder user_uuid(String user_uuid) {
      this.user_uuid = user_uuid;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder game_id(Integer game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder user_openid(String user_openid) {
      this.user_openid = user_openid;
      return this;
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder user_qq(Long user_qq) {
      this.user_qq = user_qq;
      return this;
    }

    public Builder user_wx_openid(String user_wx_openid) {
      this.user_wx_openid = user_wx_openid;
      return this;
    }

    public Builder dau_event_id(Integer dau_event_id) {
      this.dau_event_id = dau_event_id;
      return this;
    }

    public Builder dau_event_src(Integer dau_event_src) {
      this.dau_event_src = dau_event_src;
      return this;
    }

    public Builder dau_event_num(Integer dau_event_num) {
      this.dau_event_num = dau_event_num;
      return this;
    }

    public Builder client_ver(Integer client_ver) {
      this.client_ver = client_ver;
      return this;
    }

    public Builder special_zone_flag(Integer special_zone_flag) {
      this.special_zone_flag = special_zone_flag;
      return this;
    }

    public Builder game_install_flag(Integer game_install_flag) {
      this.game_install_flag = game_install_flag;
      return this;
    }

    @Override
    public DAUInfo build() {
      // The required-field check runs before construction, so a builder lacking user_uuid is
      // caught here rather than producing a DAUInfo.
      checkRequiredFields();
      return new DAUInfo(this);
    }
  }
}
