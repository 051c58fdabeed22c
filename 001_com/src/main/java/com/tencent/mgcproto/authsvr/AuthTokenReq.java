package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * Sign-in request: account_type tells whether account_name is a device id, a QQ openid or a WeChat openid.
 */
public final class AuthTokenReq extends Message {

  public static final ByteString DEFAULT_ACCOUNT_NAME = ByteString.EMPTY;
  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
  public static final Integer DEFAULT_CLIENT_TYPE = 0;
  public static final ByteString DEFAULT_CLIENTIP = ByteString.EMPTY;
  public static final ByteString DEFAULT_MCODE = ByteString.EMPTY;
  public static final Integer DEFAULT_CLIENT_TIME = 0;
  public static final Integer DEFAULT_AREAID = 0;
  public static final Integer DEFAULT_ST_TYPE = 0;
  public static final Long DEFAULT_OPENAPPID = 0L;
  public static final ByteString DEFAULT_ST_BUF = ByteString.EMPTY;
  public static final ByteString DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString account_name;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer account_type;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public final ByteString clientip;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString mcode;

  @ProtoField(tag = 6, type = Datatype.UINT32)
  public final Integer client_time;

  @ProtoField(tag = 7, type = Datatype.UINT32)
  public final Integer areaid;

  @ProtoField(tag = 8, type = Datatype.UINT32)
  public final Integer st_type;

  @ProtoField(tag = 9, type = Datatype.UINT64)
  public final Long openappid;

  @ProtoField(tag = 10, type = Datatype.BYTES)
  public final ByteString st_buf;

  @ProtoField(tag = 11, type = Datatype.BYTES)
  public final ByteString access_token;

  public AuthTokenReq(ByteString account_name, Integer account_type, Integer client_type, ByteString clientip, ByteString mcode, Integer client_time, Integer areaid, Integer st_type, Long openappid, ByteString st_buf, ByteString access_token) {
    this.account_name = account_name;
    this.account_type = account_type;
    this.client_type = client_type;
    this.clientip = clientip;
    this.mcode = mcode;
    this.client_time = client_time;
    this.areaid = areaid;
    this.st_type = st_type;
    this.openappid = openappid;
    this.st_buf = st_buf;
    this.access_token = access_token;
  }

  private AuthTokenReq(Builder builder) {
    this(builder.account_name, builder.account_type, builder.client_type, builder.clientip, builder.mcode, builder.client_time, builder.areaid, builder.st_type, builder.openappid, builder.st_buf, builder.access_token);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthTokenReq)) return false;
    AuthTokenReq o = (AuthTokenReq) other;
    return equals(account_name, o.account_name)
        && equals(account_type, o.account_type)
        && equals(client_type, o.client_type)
        && equals(clientip, o.clientip)
        && equals(mcode, o.mcode)
        && equals(client_time, o.client_time)
        && equals(areaid, o.areaid)
        && equals(st_type, o.st_type)
        && equals(openappid, o.openappid)
        && equals(st_buf, o.st_buf)
        && equals(access_token, o.access_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (account_name != null ? account_name.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (clientip != null ? clientip.hashCode() : 0);
      result = result * 37 + (mcode != null ? mcode.hashCode() : 0);
      result = result * 37 + (client_time != null ? client_time.hashCode() : 0);
      result = result * 37 + (areaid != null ? areaid.hashCode() : 0);
      result = result * 37 + (st_type != null ? st_type.hashCode() : 0);
      result = result * 37 + (openappid != null ? openappid.hashCode() : 0);
      result = result * 37 + (st_buf != null ? st_buf.hashCode() : 0);
      result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AuthTokenReq> {

    public ByteString account_name;
    public Integer account_type;
    public Integer client_type;
    public ByteString clientip;
    public ByteString mcode;
    public Integer client_time;
    public Integer areaid;
    public Integer st_type;
    public Long openappid;
    public ByteString st_buf;
    public ByteString access_token;

    public Builder() {
    }

    public Builder(AuthTokenReq message) {
      super(message);
      if (message == null) return;
      this.account_name = message.account_name;
      this.account_type = message.account_type;
      this.client_type = message.client_type;
      this.clientip = message.clientip;
      this.mcode = message.mcode;
      this.client_time = message.client_time;
      this.areaid = message.areaid;
      this.st_type = message.st_type;
      this.openappid = message.openappid;
      this.st_buf = message.st_buf;
      this.access_token = message.access_token;
    }

    public Builder account_name(ByteString account_name) {
      this.account_name = account_name;
      return this;
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder clientip(ByteString clientip) {
      this.clientip = clientip;
      return this;
    }

    public Builder mcode(ByteString mcode) {
      this.mcode = mcode;
      return this;
    }

    public Builder client_time(Integer client_time) {
      this.client_time = client_time;
      return this;
    }

    public Builder areaid(Integer areaid) {
      this.areaid = areaid;
      return this;
    }

    public Builder st_type(Integer st_type) {
      this.st_type = st_type;
      return this;
    }

    public Builder openappid(Long openappid) {
      this.openappid = openappid;
      return this;
    }

    public Builder st_buf(ByteString st_buf) {
      this.st_buf = st_buf;
      return this;
    }

    public Builder access_token(ByteString access_token) {
      this.access_token = access_token;
      return this;
    }

    @Override
    public AuthTokenReq build() {
      return new AuthTokenReq(this);
    }
  }
}
