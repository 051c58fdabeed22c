package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * result holds an AuthTokenErrCode value. iplist and portlist pair up by index as the proxy addresses.
 */
public final class AuthTokenRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  public static final String DEFAULT_UUID = "";
  public static final String DEFAULT_OPENID = "";
  public static final ByteString DEFAULT_QT_AUTH = ByteString.EMPTY;
  public static final ByteString DEFAULT_QT_TOKEN = ByteString.EMPTY;
  public static final ByteString DEFAULT_QT_ACCESS_TOKEN = ByteString.EMPTY;
  public static final Integer DEFAULT_EXPIRES = 0;
  public static final List<Integer> DEFAULT_IPLIST = Collections.emptyList();
  public static final List<Integer> DEFAULT_PORTLIST = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString errmsg;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String uuid;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String openid;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString qt_auth;

  @ProtoField(tag = 6, type = Datatype.BYTES)
  public final ByteString qt_token;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString qt_access_token;

  @ProtoField(tag = 8, type = Datatype.UINT32)
  public final Integer expires;

  @ProtoField(tag = 9, type = Datatype.UINT32, label = Label.REPEATED)
  public final List<Integer> iplist;

  @ProtoField(tag = 10, type = Datatype.UINT32, label = Label.REPEATED)
  public final List<Integer> portlist;

  public AuthTokenRsp(Integer result, ByteString errmsg, String uuid, String openid, ByteString qt_auth, ByteString qt_token, ByteString qt_access_token, Integer expires, List<Integer> iplist, List<Integer> portlist) {
    this.result = result;
    this.errmsg = errmsg;
    this.uuid = uuid;
    this.openid = openid;
    this.qt_auth = qt_auth;
    this.qt_token = qt_token;
    this.qt_access_token = qt_access_token;
    this.expires = expires;
    this.iplist = immutableCopyOf(iplist);
    this.portlist = immutableCopyOf(portlist);
  }

  private AuthTokenRsp(Builder builder) {
    this(builder.result, builder.errmsg, builder.uuid, builder.openid, builder.qt_auth, builder.qt_token, builder.qt_access_token, builder.expires, builder.iplist, builder.portlist);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthTokenRsp)) return false;
    AuthTokenRsp o = (AuthTokenRsp) other;
    return equals(result, o.result)
        && equals(errmsg, o.errmsg)
        && equals(uuid, o.uuid)
        && equals(openid, o.openid)
        && equals(qt_auth, o.qt_auth)
        && equals(qt_token, o.qt_token)
        && equals(qt_access_token, o.qt_access_token)
        && equals(expires, o.expires)
        && equals(iplist, o.iplist)
        && equals(portlist, o.portlist);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (openid != null ? openid.hashCode() : 0);
      result = result * 37 + (qt_auth != null ? qt_auth.hashCode() : 0);
      result = result * 37 + (qt_token != null ? qt_token.hashCode() : 0);
      result = result * 37 + (qt_access_token != null ? qt_access_token.hashCode() : 0);
      result = result * 37 + (expires != null ? expires.hashCode() : 0);
      result = result * 37 + (iplist != null ? iplist.hashCode() : 1);
      result = result * 37 + (portlist != null ? portlist.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AuthTokenRsp> {

    public Integer result;
    public ByteString errmsg;
    public String uuid;
    public String openid;
    public ByteString qt_auth;
    public ByteString qt_token;
    public ByteString qt_access_token;
    public Integer expires;
    public List<Integer> iplist;
    public List<Integer> portlist;

    public Builder() {
    }

    public Builder(AuthTokenRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errmsg = message.errmsg;
      this.uuid = message.uuid;
      this.openid = message.openid;
      this.qt_auth = message.qt_auth;
      this.qt_token = message.qt_token;
      this.qt_access_token = message.qt_access_token;
      this.expires = message.expires;
      this.iplist = copyOf(message.iplist);
      this.portlist = copyOf(message.portlist);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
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

    public Builder qt_auth(ByteString qt_auth) {
      this.qt_auth = qt_auth;
      return this;
    }

    public Builder qt_token(ByteString qt_token) {
      this.qt_token = qt_token;
      return this;
    }

    public Builder qt_access_token(ByteString qt_access_token) {
      this.qt_access_token = qt_access_token;
      return this;
    }

    public Builder expires(Integer expires) {
      this.expires = expires;
      return this;
    }

    public Builder iplist(List<Integer> iplist) {
      this.iplist = checkForNulls(iplist);
      return this;
    }

    public Builder portlist(List<Integer> portlist) {
      this.portlist = checkForNulls(portlist);
      return this;
    }

    @Override
    public AuthTokenRsp build() {
      checkRequiredFields();
      return new AuthTokenRsp(this);
    }
  }
}
